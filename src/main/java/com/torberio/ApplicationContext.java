/*
 * Stores the running Application and a Handler in static fields during onCreate, so code without a
 * Context can reach them through the static getters. Each getter returns null or zero until
 * onCreate has run.
 */
package com.torberio;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

public class ApplicationContext extends Application {
    private static ApplicationContext instance;
    private static int mainThreadId;

    private static Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mainThreadId = android.os.Process.myPid();
        // Created with no Looper argument, so it binds to the looper of the thread running
        // Application.onCreate, which is the main thread.
        handler = new Handler();
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static Context getApplication() {
        return instance;
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }

    public static Handler getHandler() {
        return handler;
    }
}
