/*
 * Stand-in for Firebase In-App Messaging (not served by the reachable registries): the callbacks
 * through which a display reports a message shown and what the user did with it. Only the members
 * the app calls.
 */
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.Action;

public interface FirebaseInAppMessagingDisplayCallbacks {
    enum InAppMessagingDismissType {
        UNKNOWN_DISMISS_TYPE,
        CLICK
    }

    void impressionDetected();

    void messageDismissed(InAppMessagingDismissType dismissType);

    void messageClicked(Action action);
}
