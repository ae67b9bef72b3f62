package com.google.android.gms.auth.api.signin;

import android.os.Bundle;

/**
 * Stand-in for Google Sign-In's account (a sign-in service, not served): read from the Bundle that the
 * device's account picker returns (keys idToken, displayName, photoUrl).
 */
public class GoogleSignInAccount {
    private final Bundle account;

    public GoogleSignInAccount(Bundle account) {
        this.account = account;
    }

    public String getIdToken() {
        return account.getString("idToken");
    }

    public String getDisplayName() {
        return account.getString("displayName");
    }

    public String k() {
        return account.getString("photoUrl");
    }
}
