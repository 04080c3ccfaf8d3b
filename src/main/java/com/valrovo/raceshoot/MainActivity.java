/*
 * Hosts the Unity player and wires in the 360 game-center SDK through Matrix. Init is queued on
 * the main looper from onCreate, and right after it a fixed role-entry statistic is reported.
 * onDestroy releases the SDK, using the activity reference saved in onCreate. ExitGame opens the
 * SDK's quit screen, and _mQuitCallback parses its JSON result, forwarding any choice other than 0
 * to the Unity object SDKManager.
 */
package com.valrovo.raceshoot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity {

    /**
     * Holds this activity once onCreate runs, and stays null before that; onDestroy passes it to
     * Matrix.destroy.
     */
    private Activity _currentActivity = null;          //当前上下文

    private boolean _mIsOffLine = true;

    private String _mAccessToken = "";                   //存储access_token

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        _currentActivity = this;

        Init360SDK(_currentActivity);
    }

    @Override
    protected void onDestroy() {
        // Releases the SDK before the superclass tears the activity down, mirroring the init
        // queued from onCreate.
        Matrix.destroy(_currentActivity);
        super.onDestroy();

    }


    void Init360SDK(final Activity _Activity) {
        // Posting defers init to a later main-loop turn, after onCreate returns; the role report
        // follows init there, so the SDK is ready for it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {


            @Override
            public void run() {
                Matrix.init(_Activity);
                UpHeroInfo();

            }
        });
    }

    //游戏里面的退出接口
    public void ExitGame() {


        Bundle _bundle = new Bundle();
        _bundle.putBoolean("screen_orientation", true);          // 横屏为true，竖屏为false。360SDK需要适配界面的摆设
        _bundle.putInt("function_code", 2050);       //退出时，不要修改
        _bundle.putString("ui_background_pictrue", "");


        Intent _Intent = new Intent(this, MainActivity.class);
        _Intent.putExtras(_bundle);
        // The SDK reports the user's choice later, as a JSON string, through _mQuitCallback.
        Matrix.invokeActivity(this, _Intent, _mQuitCallback);
    }


    private void UpHeroInfo()
    {
        // 设置角色信息，根据游戏中的角色信息通过接口传入
        String _strEvent_Id = "enterServer";
        // All values are literals, so every launch reports the same role, server and balance
        // whatever the game state.
        String _strRoleId = "userid";
        String _strRoleName = "";
        String _strRoleLevel = "1";
        String _strServerID = "1";
        String _strServerName = "僵尸战记1区";
        String _strBalance = "0";
        String _strVipLevel = "1";
        String _strPartyName = "无帮派";

        // Passed empty because no custom fields are added.
        Map<String, String> _KV = new HashMap<String, String>();
        //自定义字段， 可以根据游戏的需求进行填写

        //调用360数据统计接口
        Matrix.statEvent(_strEvent_Id, _strRoleId, _strRoleName, _strRoleLevel, _strServerID, _strServerName
                , _strBalance, _strVipLevel, _strPartyName, _KV);
    }

    private IDispatcherCallback _mQuitCallback = new IDispatcherCallback() {
        @Override
        public void onFinished(String _Value) {
            try {
                JSONObject jsonRes = new JSONObject(_Value);
                // A missing "which" yields -1, which takes the default branch, so {"which":0} does
                // nothing while {"which":1} or {} notifies Unity.
                int _FlagInt = jsonRes.optInt("which", -1);
                jsonRes.optString("label");

                switch (_FlagInt) {
                    case 0:
                        break;
                    default:{
                        // Calls method ExitGameCallBack on the Unity GameObject SDKManager, always
                        // with the same fixed argument.
                        UnityPlayer.UnitySendMessage("SDKManager", "ExitGameCallBack", "test");
                    }
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

};
