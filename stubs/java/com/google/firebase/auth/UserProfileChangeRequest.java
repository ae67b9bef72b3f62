package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's profile change (a sign-in service, not served).
 */
public class UserProfileChangeRequest {
    final String displayName;

    UserProfileChangeRequest(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Holds only a display name; the Firebase builder can also set a photo URI.
     */
    public static class Builder {
        private String displayName;

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest(displayName);
        }
    }
}
