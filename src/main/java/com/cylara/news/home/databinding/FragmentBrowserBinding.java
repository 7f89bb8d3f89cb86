/*
 * Declares the in-app browser's toolbar and web view, looked up once from the root. The class is
 * abstract, so any binding inflate returns is an instance of a subclass for fragment_browser.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cylara.news.R;
import com.cylara.news.browser.NbcWebView;

/**
 * Binding of the in-app browser (fragment_browser): toolbar and web view.
 */
public abstract class FragmentBrowserBinding extends BaseDataBinding {
  public final Toolbar toolbar;
  public final NbcWebView webView;

  /**
   * Protected, so only subclasses build it; both fields come from findViewById on the root.
   */
  protected FragmentBrowserBinding(DataBindingComponent component, View root) {
    super(component, root);
    toolbar = root.findViewById(R.id.toolbar);
    webView = root.findViewById(R.id.webView);
  }

  public static FragmentBrowserBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_browser, parent, attachToParent, null);
  }
}
