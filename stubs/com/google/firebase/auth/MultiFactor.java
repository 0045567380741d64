// Stand-in for firebase-auth's multi-factor handle (a sign-in service, not served here).
package com.google.firebase.auth;

public abstract class MultiFactor {
}
