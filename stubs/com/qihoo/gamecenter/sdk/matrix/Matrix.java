// Stand-in for the 360 game center SDK, not rebuilt here: it logs what it is asked, and its exit
// screen is a plain dialog.
package com.qihoo.gamecenter.sdk.matrix;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import java.util.Map;

public class Matrix {
    private static final String TAG = "Matrix";

    public static void init(Context context) {
        Log.i(TAG, "init");
    }

    public static void destroy(Context context) {
        Log.i(TAG, "destroy");
    }

    public static void statEvent(String eventId, String roleId, String roleName, String roleLevel,
            String serverId, String serverName, String balance, String vipLevel, String partyName,
            Map<String, String> values) {
        Log.i(TAG, String.join(" ", eventId, roleId, roleName, roleLevel, serverId, serverName, balance,
                vipLevel, partyName) + " " + values);
    }

    // The exit screen: choice 0 keeps playing, choice 1 exits.
    public static void invokeActivity(Context context, Intent intent, final IDispatcherCallback callback) {
        final String[] labels = {"keep playing", "exit"};
        new AlertDialog.Builder(context).setItems(labels, (dialog, which) ->
                callback.onFinished("{\"which\":" + which + ",\"label\":\"" + labels[which] + "\"}")).show();
    }
}
