// Stand-in for the Adobe Experience Platform Mobile SDK's MobileCore (not served by any registry here):
// only the members the app calls. It records each call as one log line (tag "AdobeSdk") and sends nothing.
package com.adobe.marketing.mobile;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public final class MobileCore {
    static final String TAG = "AdobeSdk";

    private MobileCore() {
    }

    public static void trackState(String state, Map<String, String> contextData) {
        record("trackState", state, contextData);
    }

    public static void trackAction(String action, Map<String, String> contextData) {
        record("trackAction", action, contextData);
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
        record("lifecycleStart", "", additionalContextData);
    }

    public static void lifecyclePause() {
        record("lifecyclePause", "", null);
    }

    /** One line per event: call, name and the context data sorted by key. */
    static void record(String call, String name, Map<String, ?> data) {
        Log.i(TAG, call + " " + name + " " + (data == null ? "{}" : new TreeMap<>(data)));
    }
}
