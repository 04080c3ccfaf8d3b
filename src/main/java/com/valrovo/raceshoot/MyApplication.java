/*
 * Loads the native megjb library when the application process starts.
 */
package com.valrovo.raceshoot;

import android.app.Application;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        //添加动态库加载
        System.loadLibrary("megjb");
    }
}
