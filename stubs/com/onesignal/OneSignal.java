// Stand-in for the OneSignal push service (not served here): it keeps what it is given and
// sends nothing.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    static Context appContext;
    static String appId;

    private OneSignal() {
    }

    public static void J0(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void z1(String id) {
        appId = id;
    }
}
