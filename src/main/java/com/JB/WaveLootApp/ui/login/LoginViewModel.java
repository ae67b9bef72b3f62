/*
 * Validates the login form and publishes the outcome as LiveData that LoginActivity observes;
 * loginResult is exposed read-only in the same way. The ServiceProvider passed to the constructor
 * is not kept.
 */
package com.JB.WaveLootApp.ui.login;

import android.util.Patterns;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.JB.WaveLootApp.R;
import com.JB.WaveLootApp.service.ServiceProvider;

public class LoginViewModel extends ViewModel {

    private MutableLiveData<LoginFormState> loginFormState = new MutableLiveData<>();
    private MutableLiveData<LoginResult> loginResult = new MutableLiveData<>();


    LoginViewModel(ServiceProvider serviceProvider) {

    }

    LiveData<LoginFormState> getLoginFormState() {
        return loginFormState;
    }

    LiveData<LoginResult> getLoginResult() {
        return loginResult;
    }

    public void loginDataChanged(String username, String password) {
        // Username is checked first, so at most one error is posted. Example: "bob" with "12345"
        // passes the username check but fails the password, because the trimmed length 5 is not
        // above 5.
        if (!isUsernameValid(username)) {
            loginFormState.setValue(new LoginFormState(R.string.invalid_username, null));
        } else if (!isPasswordValid(password)) {
            loginFormState.setValue(new LoginFormState(null, R.string.invalid_password));
        } else {
            loginFormState.setValue(new LoginFormState(true));
        }
    }

    // Username validation check
    private boolean isUsernameValid(String username) {
        if (username == null) {
            return false;
        }
        // Anything containing @ must match Android's email pattern; other input only needs to be
        // non-blank.
        if (username.contains("@")) {
            return Patterns.EMAIL_ADDRESS.matcher(username).matches();
        } else {
            return !username.trim().isEmpty();
        }
    }

    // Password validation check
    private boolean isPasswordValid(String password) {
            return password != null && password.trim().length() > 5;
    }
}
