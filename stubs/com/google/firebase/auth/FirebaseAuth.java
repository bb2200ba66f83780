// Stand-in for FirebaseAuth; plain: f (the current user) is always null, nobody is signed in.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    public Object f;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }
}
