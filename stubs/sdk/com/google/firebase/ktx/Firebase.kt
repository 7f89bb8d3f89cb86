// Stand-in for Firebase's Kotlin entry object (Firebase Analytics is not served by any registry
// here); see com.google.firebase.analytics.FirebaseAnalytics.
package com.google.firebase.ktx

object Firebase
