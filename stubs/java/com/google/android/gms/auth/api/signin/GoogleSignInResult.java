/*
 * getStatus gives a String here; the real class returns a Status object.
 */
package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google Sign-In's result (a sign-in service, not served).
 */
public class GoogleSignInResult {
    private final GoogleSignInAccount account;

    public GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    public boolean isSuccess() {
        return account != null;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }

    public String getStatus() {
        return account != null ? "SUCCESS" : "SIGN_IN_CANCELLED";
    }
}
