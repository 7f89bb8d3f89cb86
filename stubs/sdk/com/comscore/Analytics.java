// Stand-in for the comScore Analytics SDK (the served AAR needs native libraries that can't load on the
// JVM): only the members the app calls. It keeps the configuration it is given and logs each
// measurement call as one line (tag "comScore"); nothing is sent.
package com.comscore;

import android.content.Context;
import android.util.Log;

public final class Analytics {
    private static final String TAG = "comScore";

    private static final Configuration configuration = new Configuration();

    private Analytics() {
    }

    public static Configuration getConfiguration() {
        return configuration;
    }

    public static void start(Context context) {
        measure("start");
    }

    public static void notifyHiddenEvent() {
        measure("notifyHiddenEvent");
    }

    public static void notifyUxActive() {
        measure("notifyUxActive");
    }

    public static void notifyUxInactive() {
        measure("notifyUxInactive");
    }

    /** Logs one measurement with the configuration it would carry. */
    private static void measure(String event) {
        Log.i(TAG, event + " " + configuration);
    }
}
