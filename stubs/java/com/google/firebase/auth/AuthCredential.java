/*
 * Concrete here; the real AuthCredential is abstract.
 */
package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's credential (a sign-in service, not served).
 */
public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
