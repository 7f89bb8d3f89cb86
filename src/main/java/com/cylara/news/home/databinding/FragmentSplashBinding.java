/*
 * Finds the splash screen's two views by id once, when the binding is built over an inflated root,
 * and keeps them in final fields. The inflate method creates the layout and this binding together.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.R;
import com.cylara.news.core.ui.view.RetryView;

/** Binding of layout/fragment_splash.xml: the artwork's container and the retry control. */
public class FragmentSplashBinding extends BaseDataBinding {
  public final FrameLayout container;
  public final RetryView retry;

  public FragmentSplashBinding(DataBindingComponent component, View root) {
    super(component, root);
    // findViewById returns null when the inflated layout has no view with this id, so a renamed id
    // shows up later as a null field, not here.
    container = root.findViewById(R.id.container);
    retry = root.findViewById(R.id.retry);
  }

  public static FragmentSplashBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Lets the data-binding library inflate fragment_splash with the default component (the
    // trailing null). The root is attached to parent only when attachToParent is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash, parent, attachToParent, null);
  }
}
