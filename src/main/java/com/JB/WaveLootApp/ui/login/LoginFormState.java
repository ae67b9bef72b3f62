/*
 * Immutable snapshot of the login form's validation, built by LoginViewModel: either one field's
 * error as a string resource id with isDataValid false, or no errors with the given validity flag.
 */
package com.JB.WaveLootApp.ui.login;

/**
 * Data validation state of the login form.
 */
class LoginFormState {
    private Integer usernameError;
    private Integer passwordError;
    private boolean isDataValid;

    LoginFormState(Integer usernameError, Integer passwordError) {
        this.usernameError = usernameError;
        this.passwordError = passwordError;
        this.isDataValid = false;
    }

    LoginFormState(boolean isDataValid) {
        this.usernameError = null;
        this.passwordError = null;
        this.isDataValid = isDataValid;
    }

    Integer getPasswordError() {
        return passwordError;
    }

    Integer getUsernameError() {
        return usernameError;
    }

    boolean isDataValid() {
        return isDataValid;
    }
}
