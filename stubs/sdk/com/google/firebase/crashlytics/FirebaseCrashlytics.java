/*
 * Stand-in for the Firebase Crashlytics SDK (crash-reporting service; not served by the reachable
 * registries). Only the members the app calls. Nothing is sent anywhere: each recorded exception
 * is written to the log.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("Crashlytics", "Non-fatal exception recorded", throwable);
    }
}
