/*
 * Declares getText, which LoginActivity's showWelcome reads for its welcome text.
 */
package com.JB.WaveLootApp.ui.login;

class WelcomeMessage {
    String getText() {
        throw new NullPointerException();
    }
}
