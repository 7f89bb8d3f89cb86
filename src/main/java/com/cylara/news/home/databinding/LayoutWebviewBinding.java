package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_webview.xml. No view or variable of it is used yet.
 */
public class LayoutWebviewBinding extends BaseDataBinding {
  public LayoutWebviewBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
