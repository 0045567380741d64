/*
 * Application subclass that stores itself in a static field when created and installs multidex
 * support when its base context is attached.
 */
package com.alroto.pspgamesnew;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {

    public static final String tag;
    public static MyApplication instance = null;

    static {
        tag = TextDecoder.decode("", "");
    }

    String appVersion = "";
    String sessionId = "";
    String deviceId = "";
    String pushToken = "";
    long firstLaunchTime = -1;
    long lastLaunchTime = -1;


    public void onCreate() {
        super.onCreate();
        // instance stays null until Application.onCreate has run.
        this.instance = this;
    }

    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so the secondary dex files are loaded before other app
        // code runs.
        androidx.multidex.MultiDex.install(this);
    }
}
