/*
 * requestEmail is ignored here, whereas the real builder adds the email scope to the options it
 * builds.
 */
package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google Sign-In's options (a sign-in service, not served): the web client id that the
 * sign-in Intent carries.
 */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null);
    public final String clientId;

    GoogleSignInOptions(String clientId) {
        this.clientId = clientId;
    }

    public static class Builder {
        private String clientId;

        public Builder(GoogleSignInOptions options) {
            clientId = options.clientId;
        }

        public Builder requestIdToken(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(clientId);
        }
    }
}
