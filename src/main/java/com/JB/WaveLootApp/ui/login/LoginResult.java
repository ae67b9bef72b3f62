/*
 * Result read by LoginActivity's observer: an error string resource id, or a WelcomeMessage on
 * success.
 */
package com.JB.WaveLootApp.ui.login;

/**
 * Authentication result : success (user details) or error message.
 */
class LoginResult {
    private Integer error;
    private WelcomeMessage success;

    Integer getError() {
        return error;
    }

    WelcomeMessage getSuccess() {
        return success;
    }

}
