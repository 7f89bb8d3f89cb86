package com.cylara.news.settings

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.cylara.news.R
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.DevPreferenceStorage
import com.cylara.news.core.utils.ReportingUtils
import com.cylara.news.home.databinding.FragmentDebugSettingsBinding
import com.cylara.news.news.notifications.NotificationHelper
import javax.inject.Inject
import kotlin.reflect.KMutableProperty1

/**
 * The developer settings of a development build, whose preferences are a DevPreferenceStorage: the
 * API subdomain the content hosts are built from (read when the app starts), test ads, the consent,
 * video-ad and Adobe development configurations and the App Center update check, with what the app
 * reports about itself.
 */
class DebugPreferenceFragment :
    DebugPreferenceFragmentBase<FragmentDebugSettingsBinding>(FragmentDebugSettingsBinding::inflate) {

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var configUtils: ConfigUtils

    /** Handed in by the DI root; the screen asks nothing of it. */
    @Inject
    lateinit var notificationHelper: NotificationHelper

    private val devPreferences get() = preferences as DevPreferenceStorage

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        binding.toolbar.setupWithNavController(findNavController())
        binding.toolbar.setNavigationIcon(R.drawable.ic_chevron_left)

        binding.apiSubDomain.setText(preferences.apiSubDomain)
        binding.apiSubDomain.doAfterTextChanged { devPreferences.apiSubDomain = it?.toString() }
        bind(binding.showTestAds, DevPreferenceStorage::showTestAds)
        bind(binding.useOneTrustDevEnv, DevPreferenceStorage::useOneTrustDevEnv)
        bind(binding.useFwDevConfig, DevPreferenceStorage::useFwDevConfig)
        bind(binding.useAdobeDevConfig, DevPreferenceStorage::useAdobeDevConfig)
        bind(binding.checkForAppCenterUpdates, DevPreferenceStorage::checkForAppCenterUpdates)
        bind(binding.showAppCenterUpdateMessage, DevPreferenceStorage::showAppCenterUpdateMessage)

        binding.debugInfo.text = ReportingUtils.getReportingInfo(requireContext(), preferences, configUtils)
    }

    /** Shows the stored flag and stores each change. */
    private fun bind(button: CompoundButton, flag: KMutableProperty1<DevPreferenceStorage, Boolean>) {
        button.isChecked = flag.get(devPreferences)
        button.setOnCheckedChangeListener { _, isChecked -> flag.set(devPreferences, isChecked) }
    }
}
