package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's profile change (a sign-in service, not served).
 */
public class UserProfileChangeRequest {
    final String displayName;

    UserProfileChangeRequest(String displayName) {
        this.displayName = displayName;
    }

    public static class a_2 {
        private String displayName;

        public a_2 b(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public UserProfileChangeRequest a() {
            return new UserProfileChangeRequest(displayName);
        }
    }
}
