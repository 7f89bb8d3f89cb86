/*
 * Holds the splash screen's state and choices: whether config is ready, whether onboarding is
 * done, and which navigation action comes next, exposed as LiveData. On creation it records the
 * running app version, which sets a one-time inbox-clear flag when the version has changed.
 */
package com.cylara.news.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.utils.LaunchStateUtils
import com.cylara.news.core.utils.MarketUtils
import com.cylara.news.R
import timber.log.Timber

class SplashViewModel(
    private val preferenceStorage: AppPreferences,
    private val configUtils: ConfigUtils,
) : ViewModel() {

    private val _navigationTarget = MutableLiveData<Int>()
    val navigationTarget: LiveData<Int>
        get() = _navigationTarget

    init {
        Timber.d("SplashViewModel - init")
        // Reads the stored version before it is overwritten below, so the change check sees the
        // previous launch's value.
        val isAppVersionChanged = LaunchStateUtils.isAppVersionChanged(preferenceStorage.versionName)
        if(isAppVersionChanged){
            preferenceStorage.isOneTimeAlertInboxClear = true
        }
        if (preferenceStorage.versionName != LaunchStateUtils.APP_VERSION){
            preferenceStorage.versionName = LaunchStateUtils.APP_VERSION
        }
    }

    fun isConfigReady(): Boolean = configUtils.isReady()

    fun isOnboardingComplete(): Boolean = preferenceStorage.onboardingCompleted

    /**
     * `postValue` lets this run off the main thread, and the observer gets the action later on the
     * main thread.
     */
    fun navigateToHome() { _navigationTarget.postValue(R.id.action_splash_to_home) }

    /**
     * Score markets get their own onboarding action.
     */
    fun navigateToOnboarding() { _navigationTarget.postValue(if(MarketUtils.isScoreMarket()) R.id.action_splash_to_rsn_onboarding else R.id.action_splash_to_onboarding) }
}
