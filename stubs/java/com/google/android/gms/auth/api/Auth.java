/*
 * GOOGLE_SIGN_IN_API is a String here; in Play services it is an Api object passed to addApi.
 */
package com.google.android.gms.auth.api;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Play services' Auth entry point (a sign-in service, not served): {@code GOOGLE_SIGN_IN_API} names the
 * sign-in API, {@code GoogleSignInApi} makes the sign-in Intent for the device's account picker and reads its result,
 * whose extra "account" is a Bundle with the chosen account.
 */
public class Auth {
    public static final String GOOGLE_SIGN_IN_API = "Auth.GOOGLE_SIGN_IN_API";
    public static final SignInApi GoogleSignInApi = new SignInApi();

    public static class SignInApi {
        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").putExtra("clientId", client.options.clientId);
        }

        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            Bundle account = data == null ? null : data.getBundleExtra("account");
            return new GoogleSignInResult(account == null ? null : new GoogleSignInAccount(account));
        }
    }
}
