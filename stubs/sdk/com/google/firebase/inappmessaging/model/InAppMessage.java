/*
 * Stand-in for Firebase In-App Messaging (not served by the reachable registries): the base of
 * the message models a display is handed.
 */
package com.google.firebase.inappmessaging.model;

public abstract class InAppMessage {
}
