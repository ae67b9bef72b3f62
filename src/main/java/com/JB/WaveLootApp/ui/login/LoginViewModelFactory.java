/*
 * Builds LoginViewModel with the shared ServiceProvider for ViewModelProvider; isAssignableFrom
 * also accepts a request for ViewModel itself, while any unrelated class throws
 * IllegalArgumentException.
 */
package com.JB.WaveLootApp.ui.login;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.JB.WaveLootApp.service.ServiceConfig;
import com.JB.WaveLootApp.service.ServiceProvider;

/**
 * ViewModel provider factory to instantiate LoginViewModel.
 * Required given LoginViewModel has a non-empty constructor
 */
public class LoginViewModelFactory implements ViewModelProvider.Factory {

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            // The unchecked cast holds because T is LoginViewModel or one of its supertypes.
            return (T) new LoginViewModel(ServiceProvider.getInstance(new ServiceConfig()));
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
