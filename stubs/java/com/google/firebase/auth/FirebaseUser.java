package com.google.firebase.auth;

import c.b.a.b.h.i_2;

/**
 * Stand-in for Firebase Authentication's user (a sign-in service, not served).
 */
public class FirebaseUser {
    private final String uid;
    private String displayName;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String q() {
        return uid;
    }

    public String h() {
        return displayName;
    }

    public i_2<Object> v(UserProfileChangeRequest request) {
        displayName = request.displayName;
        return new i_2<>(null);
    }
}
