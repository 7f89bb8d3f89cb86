/*
 * Holds the developer settings screen's views, each found once by id in the constructor from the
 * inflated root, and offers inflate to create the layout and this binding together. The fields are
 * public and final, so the fragment reads and writes the subdomain text, the switch states and the
 * info text directly. Nothing here binds a variable or listens for changes.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cylara.news.R;

/**
 * Binding of the developer settings (fragment_debug_settings): the API subdomain, the developer
 * flags and the app's reporting information.
 */
public class FragmentDebugSettingsBinding extends BaseDataBinding {
  public final Toolbar toolbar;
  public final EditText apiSubDomain;
  public final CompoundButton showTestAds;
  public final CompoundButton useOneTrustDevEnv;
  public final CompoundButton useFwDevConfig;
  public final CompoundButton useAdobeDevConfig;
  public final CompoundButton checkForAppCenterUpdates;
  public final CompoundButton showAppCenterUpdateMessage;
  public final TextView debugInfo;

  /**
   * Each lookup returns null if the inflated layout has no view with that id, so a renamed id in
   * the XML shows up as a null field rather than as an error here.
   */
  public FragmentDebugSettingsBinding(DataBindingComponent component, View root) {
    super(component, root);
    toolbar = root.findViewById(R.id.toolbar);
    apiSubDomain = root.findViewById(R.id.api_sub_domain);
    showTestAds = root.findViewById(R.id.show_test_ads);
    useOneTrustDevEnv = root.findViewById(R.id.use_one_trust_dev_env);
    useFwDevConfig = root.findViewById(R.id.use_fw_dev_config);
    useAdobeDevConfig = root.findViewById(R.id.use_adobe_dev_config);
    checkForAppCenterUpdates = root.findViewById(R.id.check_for_app_center_updates);
    showAppCenterUpdateMessage = root.findViewById(R.id.show_app_center_update_message);
    debugInfo = root.findViewById(R.id.debug_info);
  }

  /**
   * Inflates fragment_debug_settings with no DataBindingComponent; as with LayoutInflater,
   * attachToParent true adds the root to parent, and parent, even when not attached, supplies the
   * root's layout params.
   */
  public static FragmentDebugSettingsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_debug_settings, parent, attachToParent, null);
  }
}
