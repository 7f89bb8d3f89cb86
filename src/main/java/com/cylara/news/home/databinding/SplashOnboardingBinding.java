/*
 * Wraps the onboarding splash artwork in a plain view binding without looked-up views; inflate
 * creates the layout, and getRoot hands it back.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylara.news.R;

/** View binding of layout/splash_onboarding.xml: the splash artwork shown before onboarding. */
public final class SplashOnboardingBinding implements ViewBinding {
  private final View root;

  private SplashOnboardingBinding(View root) {
    this.root = root;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  public static SplashOnboardingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the root is only added to the parent
    // by addView below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.splash_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new SplashOnboardingBinding(root);
  }
}
