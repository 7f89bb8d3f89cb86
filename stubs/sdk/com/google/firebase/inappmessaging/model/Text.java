/*
 * Stand-in for Firebase In-App Messaging (not served by the reachable registries): a text of a
 * message.
 */
package com.google.firebase.inappmessaging.model;

import androidx.annotation.Nullable;

public class Text {
    @Nullable private final String text;

    public Text(@Nullable String text) {
        this.text = text;
    }

    @Nullable
    public String getText() {
        return text;
    }
}
