// Stand-in for the Chartbeat Android SDK's Tracker (not served by any registry here): only the members
// the app calls. It keeps the current view and records each call as one log line (tag "Chartbeat");
// nothing is sent.
package com.chartbeat.androidsdk;

import android.content.Context;
import android.util.Log;

import java.util.List;

public final class Tracker {
    private static final String TAG = "Chartbeat";

    public static boolean DEBUG_MODE = false;

    private static String accountId;
    private static String domain;
    private static String viewId;

    private Tracker() {
    }

    public static void setupTracker(String accountId, String domain, Context context) {
        Tracker.accountId = accountId;
        Tracker.domain = domain;
        Log.i(TAG, "setupTracker " + accountId + " " + domain + (DEBUG_MODE ? " (debug)" : ""));
    }

    public static void userInteracted() {
        Log.i(TAG, "userInteracted " + viewId);
    }

    public static void trackView(Context context, String viewId, String viewTitle) {
        if (accountId == null) {
            Log.w(TAG, "trackView before setupTracker: " + viewId);
            return;
        }
        Tracker.viewId = viewId;
        Log.i(TAG, "trackView " + domain + viewId + " \"" + viewTitle + "\"");
    }

    public static void setAuthors(List<String> authors) {
        Log.i(TAG, "setAuthors " + authors);
    }

    public static void setSections(List<String> sections) {
        Log.i(TAG, "setSections " + sections);
    }

    public static void setSections(String sections) {
        Log.i(TAG, "setSections " + sections);
    }

    public static void userLeftView(String viewId) {
        if (viewId.equals(Tracker.viewId)) {
            Tracker.viewId = null;
        }
        Log.i(TAG, "userLeftView " + viewId);
    }
}
