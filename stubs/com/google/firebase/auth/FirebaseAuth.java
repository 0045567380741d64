// Stand-in for firebase-auth's entry point (a sign-in service, not served here): nobody is
// signed in, and a token request fails because the backend can't be reached.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseNetworkException;

public class FirebaseAuth {
    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return new FirebaseAuth();
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }

    public Task getAccessToken(boolean forceRefresh) {
        return Tasks.forException(new FirebaseNetworkException("The sign-in backend can't be reached"));
    }
}
