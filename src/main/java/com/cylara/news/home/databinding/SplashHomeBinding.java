/*
 * Wraps the splash artwork in a plain view binding with no looked-up views; inflate builds the
 * layout, and getRoot returns it.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylara.news.R;

/** View binding of layout/splash_home.xml: the splash artwork shown before home. */
public final class SplashHomeBinding implements ViewBinding {
  private final View root;

  private SplashHomeBinding(View root) {
    this.root = root;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  public static SplashHomeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false still gives the root the parent's layout
    // params, while this method decides attachment. When attachToParent is true, a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.splash_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new SplashHomeBinding(root);
  }
}
