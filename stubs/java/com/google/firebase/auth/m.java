package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's shrunk Google credential maker (a sign-in service, not served).
 */
public class m {
    public static AuthCredential a(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
