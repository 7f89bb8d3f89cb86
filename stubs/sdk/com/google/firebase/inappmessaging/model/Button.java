/*
 * Stand-in for Firebase In-App Messaging (not served by the reachable registries): the button of
 * a message action.
 */
package com.google.firebase.inappmessaging.model;

import androidx.annotation.NonNull;

public class Button {
    @NonNull private final Text text;

    public Button(@NonNull Text text) {
        this.text = text;
    }

    @NonNull
    public Text getText() {
        return text;
    }
}
