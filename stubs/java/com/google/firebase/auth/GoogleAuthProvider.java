package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's Google credential maker (a sign-in service, not served).
 */
public class GoogleAuthProvider {
    /**
     * Ignores accessToken, unlike Firebase, which keeps both tokens.
     */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
