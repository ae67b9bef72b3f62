package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for Play services' shrunk API client (a sign-in service's part, not served): it holds the
 * sign-in options; there is no service to connect to.
 */
public class f_2 {
    public final GoogleSignInOptions options;

    f_2(GoogleSignInOptions options) {
        this.options = options;
    }

    public interface c_2 {
        void o(ConnectionResult connectionResult);
    }

    public static class a_2 {
        private GoogleSignInOptions options;

        public a_2(Context context) {
        }

        public a_2 e(Activity activity, c_2 listener) {
            return this;
        }

        public a_2 a(Object api, GoogleSignInOptions options) {
            this.options = options;
            return this;
        }

        public f_2 b() {
            return new f_2(options);
        }
    }
}
