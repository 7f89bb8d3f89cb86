package com.cylara.news

import android.app.Activity
import com.microsoft.appcenter.distribute.DistributeListener
import com.microsoft.appcenter.distribute.ReleaseDetails
import timber.log.Timber

/** App Center's update check result: a new release is shown in Distribute's own dialog. */
class AppDistributeListener : DistributeListener {
    override fun onReleaseAvailable(activity: Activity, releaseDetails: ReleaseDetails): Boolean {
        Timber.d("Release %s available", releaseDetails.shortVersion)
        return false
    }

    override fun onNoReleaseAvailable(activity: Activity) {
        Timber.d("No release available")
    }
}
