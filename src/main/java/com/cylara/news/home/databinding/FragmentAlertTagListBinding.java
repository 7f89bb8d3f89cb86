/*
 * Exposes the topic list screen's toolbar and the ComposeView hosting the list, both looked up
 * once from the inflated root. The binding has no variables, so nothing is rebound after creation.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.R;

/** Binding of layout/fragment_alert_tag_list.xml: the toolbar and the topic list's Compose view. */
public class FragmentAlertTagListBinding extends BaseDataBinding {
  public final Toolbar toolbar;
  public final ComposeView composeView;

  public FragmentAlertTagListBinding(DataBindingComponent component, View root) {
    super(component, root);
    toolbar = root.findViewById(R.id.toolbar);
    composeView = root.findViewById(R.id.composeView);
  }

  /**
   * Inflates fragment_alert_tag_list through the data-binding library; parent may be null when
   * attachToParent is false.
   */
  public static FragmentAlertTagListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_alert_tag_list, parent, attachToParent, null);
  }
}
