// Stand-in for firebase-auth's user metadata (a sign-in service, not served here).
package com.google.firebase.auth;

import android.os.Parcelable;

public interface FirebaseUserMetadata extends Parcelable {
}
