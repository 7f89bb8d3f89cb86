/*
 * Variant of the shared storage that turns the sub-domain and developer switches into persisted
 * preferences. The base keeps these as fixed in-memory values, so here they survive restarts and
 * can be changed at runtime.
 */
package com.cylara.news.core

import android.content.Context
import com.cylara.news.R

class DevPreferenceStorage(context: Context) : SharedPreferenceStorage(context) {

    /**
     * The default comes from resources when this object is constructed, not when the property is
     * first read. It is returned only while the key is absent.
     */
    override var apiSubDomain: String? by StringPreferenceDelegate(preferencesProvider,
        "pref_api_sub_domain", context.getString(R.string.regression_subdomain))

    override var showTestAds: Boolean by BooleanPreference(preferencesProvider, "pref_show_test_ads", false)

    override var useOneTrustDevEnv: Boolean by BooleanPreference(preferencesProvider, "pref_use_one_trust_dev_env",
        false)

    override var useFwDevConfig: Boolean by BooleanPreference(preferencesProvider, "pref_use_fw_dev_config",
        false)

    override var useAdobeDevConfig: Boolean by BooleanPreference(preferencesProvider,
        "pref_use_adobe_dev_config", false)

    override var checkForAppCenterUpdates: Boolean by BooleanPreference(preferencesProvider,
        "pref_auto_update_check", false)

    override var showAppCenterUpdateMessage: Boolean by BooleanPreference(preferencesProvider,
        "pref_auto_update_msg", true)
}
