// Stand-in for firebase-auth's provider info (a sign-in service, not served here).
package com.google.firebase.auth;

public interface UserInfo {
    /** The provider id. */
    String getProviderId();
}
