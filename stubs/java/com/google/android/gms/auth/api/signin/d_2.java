package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google Sign-In's shrunk result (a sign-in service, not served).
 */
public class d_2 {
    private final GoogleSignInAccount account;

    public d_2(GoogleSignInAccount account) {
        this.account = account;
    }

    public boolean c() {
        return account != null;
    }

    public GoogleSignInAccount a() {
        return account;
    }

    public String b() {
        return account != null ? "SUCCESS" : "SIGN_IN_CANCELLED";
    }
}
