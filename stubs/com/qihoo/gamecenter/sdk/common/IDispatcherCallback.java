// Stand-in for the 360 game center SDK's callback: it hands the SDK's answer on as JSON.
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
    void onFinished(String data);
}
