/*
 * Shows the app settings screen: it links the notification switch and refresh interval, the
 * temperature units, video autoplay, privacy choices and info links to stored preferences,
 * scheduled notification jobs and in-app navigation. Setup happens in onViewCreated, which first
 * loads each control from AppPreferences and only then attaches listeners, so restoring the saved
 * state does not fire a save or a tracking call. Notification changes go from onCheckedChanged to
 * updateNotificationRow and the job helpers. Interval choices go from showIntervalDialog through
 * getIntervalLabel to a local broadcast. Most user actions also pass the control's visible text to
 * the analytics tracker.
 */
package com.cylara.news.settings

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.customview.widget.Openable
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.cylara.news.analytics.adobe.AnalyticsTracker
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.extensions.cancelOngoingNotificationJob
import com.cylara.news.core.extensions.dpToPxInt
import com.cylara.news.core.extensions.scheduleOngoingNotificationJob
import com.cylara.news.core.utils.LaunchStateUtils
import com.cylara.news.core.utils.MarketUtils
import com.cylara.news.core.utils.ReportingUtils
import com.cylara.news.home.databinding.SettingsFragmentBinding
import com.cylara.news.utils.ControlsVisibilityHelper
import com.cylara.news.R
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * The fragment is both the click listener for the link rows and the interval row, and the
 * checked-change listener for the ongoing notification switch, so onClick and onCheckedChanged
 * dispatch on view id.
 */
@AndroidEntryPoint
class SettingsFragment : SettingsFragmentBase<SettingsFragmentBinding>(SettingsFragmentBinding::inflate),
    View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    @Inject
    lateinit var configUtils: ConfigUtils

    @Inject
    lateinit var preferenceStorage: AppPreferences

    @Inject
    lateinit var controlsVisibilityHelper: ControlsVisibilityHelper


    /**
     * The preference is written first and then read back, so the row state and the job decision
     * both follow the stored value. Switching on schedules the job with the preferences, which the
     * scheduler receives. Switching off cancels it. With no attached context, neither job call
     * runs.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.ongoing_notification_switch -> {
                preferenceStorage.isOngoingNotificationEnabled = isChecked
                updateNotificationRow(preferenceStorage.isOngoingNotificationEnabled)
                if (preferenceStorage.isOngoingNotificationEnabled) {
                    context?.scheduleOngoingNotificationJob(preferenceStorage)
                } else {
                    context?.cancelOngoingNotificationJob()
                }
            }
        }
    }

    /**
     * When disabled, the row shows the off text, fades to one third opacity and drops its click
     * listener, so the interval dialog cannot open. Enabling it restores the current label, full
     * opacity and this fragment as listener.
     */
    fun updateNotificationRow(isEnabled: Boolean) {
        if (isEnabled) {
            binding.alertWeatherNotificationIntervalValue.text = getIntervalLabel()
            binding.alertWeatherNotificationInterval.alpha = 1f
            binding.alertWeatherNotificationInterval.setOnClickListener(this)
        } else {
            binding.alertWeatherNotificationIntervalValue.text = getString(R.string.off_text)
            binding.alertWeatherNotificationInterval.alpha = .33f
            binding.alertWeatherNotificationInterval.setOnClickListener(null)
        }
    }

    /**
     * The interval row is handled before the config checks, so its dialog opens even when remote
     * config is missing.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.alert_weather_notification_interval) {
            showIntervalDialog()
            return
        }
        // If config is not loaded or has no settings links, the click does nothing, not even
        // tracking.
        if (!configUtils.isConfigLoaded()) return
        val configuration = configUtils.getSettingsLinks() ?: return
        // A link whose configuration field is null skips navigation, but the click is still
        // tracked below.
        var url: String? = ""
        when (v.id) {
            R.id.ad_solutions -> {
                url = configuration.adSolutions
            }
            R.id.ca_notice -> {
                url = configuration.caNotice
            }
            R.id.closed_captioning_faq -> {
                url = configuration.closedCaptionFAQ
            }
            R.id.general_feedback -> {
                url = configuration.generalFeedback
            }
            R.id.privacy_policy -> {
                url = configuration.privacyPolicy
            }
            R.id.terms_of_service -> {
                url = configuration.termsOfService
            }
        }

        if (null != url) {
            // The browser destination gets the URL and uses the row's own label as its title.
            findNavController().navigate(
                R.id.browserFragment,
                bundleOf(
                    "args_url" to url,
                    "args_title" to (v as TextView).text
                )
            )
        }
        analyticsManager.trackSearch((v as TextView).text.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar takes its up arrow and title from the nav controller; the icon is then
        // replaced with the chevron.
        binding.toolbar.setupWithNavController(findNavController())
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            NavigationUI.navigateUp(findNavController(), null as Openable?)
        }
        binding.toolbar.setNavigationIcon(R.drawable.ic_chevron_left)

        // Markets without weather hide every weather and ongoing notification row before any of
        // them is set up.
        if (MarketUtils.isWeatherDisabled()) hideUnsupportedRows()
        // The lambdas below capture this local reference rather than reading the fragment property
        // each time.
        val binding = binding

        val otPublishersHeadlessSDK = OTPublishersHeadlessSDK(requireContext())
        val domainGroupData = otPublishersHeadlessSDK.domainGroupData
        // An empty value from the consent SDK falls back to the local do-not-sell string.
        val cookieSettingText = domainGroupData.optString("CookieSettingButtonText")
        binding.doNotSellMyPersonalInfo.run {
            text = cookieSettingText
                .ifEmpty { getString(R.string.do_not_sell_my_personal_info) }

            // launch one trust gui
            setOnClickListener {
                analyticsManager.trackSearch(text.toString())
                showPrivacyCenter(otPublishersHeadlessSDK)
            }
        }

        // set the default selection of temperature unit
        val btnSelection = if (preferenceStorage.showFahrenheitValues) {
            R.id.fahrenheit_button
        } else {
            R.id.celsius_button
        }
        // The saved unit is checked before the listener is attached, so the initial selection is
        // not saved or tracked again.
        binding.temperatureUnitGroup.check(btnSelection)
        // set call back when temperature unit changed
        binding.temperatureUnitGroup.setOnCheckedChangeListener { _, checkedId ->
            // save preference when state changed
            preferenceStorage.showFahrenheitValues = checkedId != R.id.celsius_button
            analyticsManager.trackSearch(binding.temperatureUnitTitle.text.toString())
        }

        binding.videoAutoplaySwitch.run {
            this.isChecked = controlsVisibilityHelper.isHidden
            setOnCheckedChangeListener { _, isChecked ->
                preferenceStorage.videoAutoPlayFlag = if (isChecked) 1 else 0
                analyticsManager.trackSearch(binding.videoAutoplaySwitch.text.toString())
            }
        }

        // The switch is set before this fragment becomes its listener, so restoring it does not
        // reschedule or cancel the job.
        binding.ongoingNotificationSwitch.isChecked = preferenceStorage.isOngoingNotificationEnabled
        binding.termsOfService.setOnClickListener(this)
        binding.privacyPolicy.setOnClickListener(this)
        binding.caNotice.setOnClickListener(this)
        binding.adSolutions.setOnClickListener(this)
        binding.closedCaptioningFaq.setOnClickListener(this)
        binding.generalFeedback.setOnClickListener(this)
        // updateNotificationRow just below removes this listener again when notifications are off.
        binding.alertWeatherNotificationInterval.setOnClickListener(this)

        updateNotificationRow(preferenceStorage.isOngoingNotificationEnabled)
        binding.ongoingNotificationSwitch.setOnCheckedChangeListener(this)
        binding.weatherAlerts.setOnClickListener {
            analyticsManager.trackSearch(binding.weatherAlerts.text.toString())
            // Weather alerts reuse the location settings screen, flagged through its arguments.
            findNavController().navigate(
                R.id.locationSettings, bundleOf(
                    "args_is_weather_alerts" to true
                )
            )

        }
        binding.newsAlerts.setOnClickListener {
            analyticsManager.trackSearch(binding.newsAlerts.text.toString())
            findNavController().navigate(R.id.newsAlerts)
        }

        binding.appVersion.run {
            text = getString(R.string.feedback_app_version, LaunchStateUtils.APP_VERSION)
            setOnClickListener { showVersionDialog() }
            // A development build opens its developer settings from here.
            if (MarketUtils.isDevBuild()) setOnLongClickListener {
                findNavController().navigate(R.id.debugSettings)
                true
            }
        }
    }

    /**
     * AlertDialog.Builder.show() returns the shown dialog, so the value held here is the dialog,
     * not the builder. The message view and positive button exist only after show(), so they are
     * styled after it. The message is selectable so the reporting info can be copied.
     */
    fun showVersionDialog() {
        val builder = AlertDialog.Builder(requireContext()).run {
            setMessage(
                ReportingUtils.getReportingInfo(
                    requireContext(), preferenceStorage, configUtils
                )
            )
            setPositiveButton(getString(R.string.ok_text), null)

            val title = TextView(requireContext())
            title.text = getString(R.string.app_name)
            title.gravity = Gravity.CENTER
            title.setPaddingRelative(0, 24.dpToPxInt(), 0, 0)
            title.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.labelColorPrimary)
            )
            title.textSize = 20F
            setCustomTitle(title)
            show()
        }

        builder.findViewById<TextView>(android.R.id.message)?.apply {
            setTextIsSelectable(true)
            gravity = Gravity.CENTER
            textSize = 12F
        }
        builder.getButton(DialogInterface.BUTTON_POSITIVE).apply {
            setBackgroundColor(Color.TRANSPARENT)
            setTextColor(
                ContextCompat.getColor(requireContext(), R.color.labelColorLink)
            )
        }
    }

    /**
     * The tapped index selects the matching entry of interval_times, so that array must have the
     * same length and order as the choice labels. The preference is saved before the label is
     * refreshed and before the broadcast is sent, so both see the new value.
     */
    fun showIntervalDialog() {
        val options = resources.getStringArray(R.array.ongoing_notification_choices)
        AlertDialog.Builder(context)
            .setTitle(getString(R.string.alert_weather_notification_interval_title))
            .setCancelable(true)
            .setItems(options) { dialog, index ->
                run {
                    binding.alertWeatherNotificationIntervalValue.run {
                        val intervalList = context.resources.getIntArray(R.array.interval_times)
                        preferenceStorage.onGoingRefreshInterval = intervalList[index]
                        val interval = getIntervalLabel()
                        binding.alertWeatherNotificationIntervalValue.text = interval

                        LocalBroadcastManager.getInstance(context)
                            .sendBroadcast(
                                Intent("com.cylara.news.settings.SettingsActivity")
                            )
                    }
                }
            }
            .create()
            .show()
    }

    /**
     * The SDK UI is set up on the hosting AppCompatActivity before the preference center is shown.
     * Any exception is logged, and false is returned instead of crashing the settings screen.
     */
    fun showPrivacyCenter(otPublishersHeadlessSDK: OTPublishersHeadlessSDK): Boolean {
        return try {
            otPublishersHeadlessSDK.setupUI(
                requireActivity() as AppCompatActivity,
                1
            )
            otPublishersHeadlessSDK.showPreferenceCenterUI(requireActivity())
            true
        } catch (e: Exception) {
            Timber.e(e, "Error launching one trust preference center")
            false
        }
    }

    /**
     * All seven views are hidden together, so no divider is left behind without its row.
     */
    fun hideUnsupportedRows() {
        binding.ongoingNotificationSwitch.visibility = View.GONE
        binding.ongoingNotificationDescription.visibility = View.GONE
        binding.weatherAlerts.visibility = View.GONE
        binding.weatherSectionDivider.visibility = View.GONE
        binding.alertWeatherNotificationInterval.visibility = View.GONE
        binding.ongoingNotificationDivider.visibility = View.GONE
        binding.weatherAlertsDivider.visibility = View.GONE
    }

    /**
     * The stored interval is matched against interval_times, and the label at the same index of
     * the choices array is returned. For example, if the stored value equals the second entry, the
     * second label comes back. With no match, the stored value is reset to the default integer
     * resource and the default label string is returned, so the preference stays within the
     * offered choices. With no context, both arrays are null, and this falls through to the
     * default branch.
     */
    fun getIntervalLabel(): String? {
        val options: Array<String>? =
            context?.resources?.getStringArray(R.array.ongoing_notification_choices)
        val intervalList: IntArray? = context?.resources?.getIntArray(R.array.interval_times)
        val currentInterval = preferenceStorage.onGoingRefreshInterval

        intervalList?.let {
            intervalList.forEachIndexed { index, interval ->
                if (interval == currentInterval) {
                    return options?.get(index)
                }
            }
        }

        // no matching choice: fall back to the default interval
        val defaultInterval = context?.resources?.getInteger(R.integer.default_ongoing_refresh)
        defaultInterval?.let {
            preferenceStorage.onGoingRefreshInterval = it
        }

        return getString(R.string.default_ongoing_refresh)
    }

    companion object
}
