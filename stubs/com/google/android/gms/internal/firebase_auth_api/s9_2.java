// Stand-in for firebase-auth's internal handler (a sign-in service, not served here).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Handler;
import android.os.Looper;

public class s9_2 extends Handler {
    public s9_2(Looper looper) {
        super(looper);
    }
}
