package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_splash.xml. No view or variable of it is used yet.
 */
public class FragmentSplashBinding2 extends BaseDataBinding {
  public FragmentSplashBinding2(DataBindingComponent component, View root) {
    super(component, root);
  }
}
