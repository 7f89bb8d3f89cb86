/*
 * Exposes the layout's NbcToolbar, found by id in the constructor.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cylara.news.R;
import com.cylara.news.core.ui.view.NbcToolbar;

/** Binding of layout/layout_toolbar.xml: the app's toolbar. */
public class LayoutToolbarBinding extends BaseDataBinding {
  public final NbcToolbar toolbar;

  public LayoutToolbarBinding(DataBindingComponent component, View root) {
    super(component, root);
    toolbar = root.findViewById(R.id.toolbar);
  }

  public static LayoutToolbarBinding bind(View view) {
    // Wraps any view directly, with no component and no check of its layout; toolbar is null if
    // the view holds no R.id.toolbar.
    return new LayoutToolbarBinding(null, view);
  }
}
