/*
 * Holds one chat row's text and sender name; the third constructor argument is not stored.
 */
package com.JB.WaveLootApp;

public class ChatMessage {
    public String message;
    public String username;


    public ChatMessage(String message, String username, String type) {
        this.message = message;
        this.username = username;
    }
}
