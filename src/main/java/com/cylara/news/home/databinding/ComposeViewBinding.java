/*
 * Exposes the single ComposeView found in the inflated root, the host in which a screen sets its
 * Compose content; the binding has no variables to bind.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.R;

/** Binding of layout/compose_view.xml: a Compose screen's view. */
public class ComposeViewBinding extends BaseDataBinding {
  public final ComposeView composeView;

  public ComposeViewBinding(DataBindingComponent component, View root) {
    super(component, root);
    composeView = root.findViewById(R.id.composeView);
  }

  /**
   * Inflates compose_view through the data-binding library, attaching to parent only when asked.
   */
  public static ComposeViewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.compose_view, parent, attachToParent, null);
  }
}
