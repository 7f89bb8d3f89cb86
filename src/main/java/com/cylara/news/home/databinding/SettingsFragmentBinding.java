/*
 * Inflates the settings screen and hands each of its rows to the fragment through a public field.
 * These cover the toolbar, the text rows, the temperature unit RadioGroup, the two CompoundButton
 * switches, the notification interval row with its value text, the alert rows, the dividers and
 * the version label. Every lookup happens once, in the constructor. The binding declares no
 * variables, so the fragment sets texts, listeners, checked states and visibility itself.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cylara.news.R;

/**
 * Binding of the settings screen (settings_fragment): link rows, temperature unit, video autoplay, ongoing
 * weather notification and its interval, alerts rows and the app version.
 */
public class SettingsFragmentBinding extends BaseDataBinding {
  public final Toolbar toolbar;
  public final TextView adSolutions;
  public final TextView caNotice;
  public final TextView closedCaptioningFaq;
  public final TextView generalFeedback;
  public final TextView privacyPolicy;
  public final TextView termsOfService;
  /**
   * The interval row is a plain View, so callers can click or hide the whole row while its value
   * is shown in the separate TextView below.
   */
  public final View alertWeatherNotificationInterval;
  public final TextView alertWeatherNotificationIntervalValue;
  public final TextView doNotSellMyPersonalInfo;
  /**
   * The selected unit is read from the group's checked radio button id, and changes arrive through
   * its OnCheckedChangeListener.
   */
  public final RadioGroup temperatureUnitGroup;
  public final TextView temperatureUnitTitle;
  /**
   * Typed as CompoundButton, so any checkable widget with this id in the layout fits the field,
   * and callers use isChecked and setOnCheckedChangeListener through that base type.
   */
  public final CompoundButton videoAutoplaySwitch;
  public final CompoundButton ongoingNotificationSwitch;
  /**
   * The description and dividers are held as plain Views, so only View operations such as
   * visibility are available without a cast.
   */
  public final View ongoingNotificationDescription;
  public final View ongoingNotificationDivider;
  public final TextView weatherAlerts;
  public final View weatherAlertsDivider;
  public final View weatherSectionDivider;
  public final TextView newsAlerts;
  public final TextView appVersion;

  public SettingsFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
    // Ids with underscores map to camelCase fields. A missing id leaves its field null, and the
    // failure appears only when that field is first used.
    toolbar = root.findViewById(R.id.toolbar);
    adSolutions = root.findViewById(R.id.ad_solutions);
    caNotice = root.findViewById(R.id.ca_notice);
    closedCaptioningFaq = root.findViewById(R.id.closed_captioning_faq);
    generalFeedback = root.findViewById(R.id.general_feedback);
    privacyPolicy = root.findViewById(R.id.privacy_policy);
    termsOfService = root.findViewById(R.id.terms_of_service);
    alertWeatherNotificationInterval = root.findViewById(R.id.alert_weather_notification_interval);
    alertWeatherNotificationIntervalValue = root.findViewById(R.id.alert_weather_notification_interval_value);
    doNotSellMyPersonalInfo = root.findViewById(R.id.do_not_sell_my_personal_info);
    temperatureUnitGroup = root.findViewById(R.id.temperature_unit_group);
    temperatureUnitTitle = root.findViewById(R.id.temperature_unit_title);
    videoAutoplaySwitch = root.findViewById(R.id.video_autoplay_switch);
    ongoingNotificationSwitch = root.findViewById(R.id.ongoing_notification_switch);
    ongoingNotificationDescription = root.findViewById(R.id.ongoing_notification_description);
    ongoingNotificationDivider = root.findViewById(R.id.ongoing_notification_divider);
    weatherAlerts = root.findViewById(R.id.weather_alerts);
    weatherAlertsDivider = root.findViewById(R.id.weather_alerts_divider);
    weatherSectionDivider = root.findViewById(R.id.weather_section_divider);
    newsAlerts = root.findViewById(R.id.news_alerts);
    appVersion = root.findViewById(R.id.app_version);
  }

  public static SettingsFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.settings_fragment, parent, attachToParent, null);
  }
}
