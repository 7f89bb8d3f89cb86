/*
 * Stand-in for Firebase In-App Messaging (not served by the reachable registries): a message
 * action, the URL it opens and the button that shows it.
 */
package com.google.firebase.inappmessaging.model;

import androidx.annotation.Nullable;

public class Action {
    @Nullable private final String actionUrl;
    @Nullable private final Button button;

    public Action(@Nullable String actionUrl, @Nullable Button button) {
        this.actionUrl = actionUrl;
        this.button = button;
    }

    @Nullable
    public String getActionUrl() {
        return actionUrl;
    }

    @Nullable
    public Button getButton() {
        return button;
    }
}
