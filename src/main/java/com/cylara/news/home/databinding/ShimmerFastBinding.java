package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of layout/shimmer_fast.xml, the watch page's skeleton: its shimmer is the root.
 */
public class ShimmerFastBinding extends BaseDataBinding {
  public final ShimmerFrameLayout shimmer;

  public ShimmerFastBinding(DataBindingComponent component, View root) {
    super(component, root);
    shimmer = (ShimmerFrameLayout) root;
  }
}
