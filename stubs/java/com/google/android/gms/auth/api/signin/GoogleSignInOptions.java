package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google Sign-In's options (a sign-in service, not served): the web client id that the
 * sign-in Intent carries.
 */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions p_2 = new GoogleSignInOptions(null);
    public final String clientId;

    GoogleSignInOptions(String clientId) {
        this.clientId = clientId;
    }

    public static class a_2 {
        private String clientId;

        public a_2(GoogleSignInOptions options) {
            clientId = options.clientId;
        }

        public a_2 d(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public a_2 b() {
            return this;
        }

        public GoogleSignInOptions a() {
            return new GoogleSignInOptions(clientId);
        }
    }
}
