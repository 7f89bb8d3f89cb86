package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_detail.xml.
 */
public class FragmentDetailBinding2 extends FragmentDetailBinding {
  public FragmentDetailBinding2(DataBindingComponent component, View root) {
    super(component, root);
  }
}
