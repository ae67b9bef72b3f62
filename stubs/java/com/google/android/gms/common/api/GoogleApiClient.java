/*
 * enableAutoManage ignores both of its arguments, whereas the real builder manages the connection
 * with the activity's lifecycle and reports connection failures to the listener.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for Play services' API client (a sign-in service's part, not served): it holds the
 * sign-in options; there is no service to connect to.
 */
public class GoogleApiClient {
    public final GoogleSignInOptions options;

    GoogleApiClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult connectionResult);
    }

    public static class Builder {
        private GoogleSignInOptions options;

        public Builder(Context context) {
        }

        public Builder enableAutoManage(Activity activity, OnConnectionFailedListener listener) {
            return this;
        }

        public Builder addApi(Object api, GoogleSignInOptions options) {
            this.options = options;
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(options);
        }
    }
}
