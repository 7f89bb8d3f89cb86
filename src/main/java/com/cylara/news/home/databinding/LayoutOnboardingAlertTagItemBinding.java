/*
 * Gives an alert topic row its name label and switch, both looked up by id in the constructor;
 * inflate builds the row from layout_onboarding_alert_tag_item through the data binding library.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.R;

/** Binding of layout/layout_onboarding_alert_tag_item.xml: an alert topic's name and switch. */
public class LayoutOnboardingAlertTagItemBinding extends BaseDataBinding {
  public final TextView tagName;
  public final SwitchCompat tagSwitch;

  public LayoutOnboardingAlertTagItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    tagName = root.findViewById(R.id.tagName);
    tagSwitch = root.findViewById(R.id.tagSwitch);
  }

  public static LayoutOnboardingAlertTagItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // No DataBindingComponent is passed; with a null parent the inflater ignores attachToParent,
    // and the row gets no layout params from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_onboarding_alert_tag_item, parent, attachToParent, null);
  }
}
