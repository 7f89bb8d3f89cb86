package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_splash.xml, as the mapper builds it. */
public class FragmentSplashBindingImpl extends FragmentSplashBinding {
  public FragmentSplashBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
