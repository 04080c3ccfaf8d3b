/*
 * Robolectric tests drive MainActivity through its lifecycle and its exit flow, and check it only
 * through the lines that the SDK and Unity stubs write to the log under the tags "Matrix" and
 * "Unity". Each assertion compares the whole joined log for a tag, so the tests rely on that log
 * starting empty in every test.
 */
package com.valrovo.raceshoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import java.lang.reflect.Field;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Each message gets a trailing newline, so entries "a" and "b" give "a\nb\n", and a tag with
     * no entries gives "".
     */
    private static String log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg + "\n").collect(Collectors.joining());
    }

    @Test
    public void launchStartsSdkThenReportsRoleAndDestroyShutsItDown() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // The stub joins statEvent's fields with single spaces, so an empty field shows as a
        // double space after "userid", and the empty map prints as "{}".
        String role = "enterServer userid  1 1 僵尸战记1区 0 1 无帮派 {}\n";
        // Nothing is logged during create; both init and the role report appear only once queued
        // main-looper work runs.
        assertEquals("", log("Matrix"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("init\n" + role, log("Matrix"));
        controller.destroy();
        assertEquals("init\n" + role + "destroy\n", log("Matrix"));
    }

    @Test
    public void exitChoiceReachesUnityAndKeepPlayingDoesNot() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.ExitGame();
        // Item 0 is the stub's "keep playing" choice, so Unity must get nothing.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        assertEquals("", log("Unity"));
        activity.ExitGame();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("SDKManager ExitGameCallBack test\n", log("Unity"));
    }

    @Test
    public void quitAnswerWithoutChoiceExitsAndUnreadableOneIsIgnored() throws Exception {
        // The private callback is read directly so that answers the stub dialog never produces can
        // be fed in.
        Field field = MainActivity.class.getDeclaredField("_mQuitCallback");
        field.setAccessible(true);
        IDispatcherCallback callback = (IDispatcherCallback) field.get(Robolectric.setupActivity(MainActivity.class));
        // An answer that cannot be parsed sends nothing to Unity.
        callback.onFinished("not json");
        assertEquals("", log("Unity"));
        // Even "{}", which carries no choice, counts as exit.
        callback.onFinished("{}");
        assertEquals("SDKManager ExitGameCallBack test\n", log("Unity"));
    }
}
