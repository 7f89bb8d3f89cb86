// Stand-in for Firebase Analytics (not served by any registry here): only the members the app calls.
// Each event is one log line (tag "FirebaseAnalytics"); nothing is sent.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics {
    fun logEvent(name: String, params: Bundle?) {
        Log.i("FirebaseAnalytics", "$name $params")
    }
}
