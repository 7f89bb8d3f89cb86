/*
 * Stand-in for Firebase In-App Messaging (not served by the reachable registries): a card
 * message, a title with an optional body, a primary action and an optional secondary one.
 */
package com.google.firebase.inappmessaging.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CardMessage extends InAppMessage {
    @NonNull private final Text title;
    @Nullable private final Text body;
    @NonNull private final Action primaryAction;
    @Nullable private final Action secondaryAction;

    public CardMessage(@NonNull Text title, @Nullable Text body, @NonNull Action primaryAction,
            @Nullable Action secondaryAction) {
        this.title = title;
        this.body = body;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @NonNull
    public Text getTitle() {
        return title;
    }

    @Nullable
    public Text getBody() {
        return body;
    }

    @NonNull
    public Action getPrimaryAction() {
        return primaryAction;
    }

    @Nullable
    public Action getSecondaryAction() {
        return secondaryAction;
    }
}
