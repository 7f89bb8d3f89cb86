/*
 * Stand-in for Firebase In-App Messaging (not served by the reachable registries): the display
 * interface that an app's own message display implements. Only the members the app calls.
 */
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.InAppMessage;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks callbacks);
}
