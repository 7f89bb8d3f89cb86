/*
 * Stand-in for Firebase In-App Messaging (not served by the reachable registries; its campaigns
 * come from Firebase's servers). It keeps the display the app registers; no campaign is ever
 * fetched, so it hands that display no message. Only the members the app calls.
 */
package com.google.firebase.inappmessaging;

public final class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private FirebaseInAppMessagingDisplay display;

    private FirebaseInAppMessaging() {
    }

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void setMessageDisplayComponent(FirebaseInAppMessagingDisplay messageDisplay) {
        display = messageDisplay;
    }
}
