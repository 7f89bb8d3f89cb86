package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.cylara.news.R;

/** Binding of the feed ad row (layout_box_ad): the container the ad view is placed in. */
public abstract class LayoutBoxAdBinding extends BaseDataBinding {
  public final FrameLayout adContainer;

  protected LayoutBoxAdBinding(DataBindingComponent component, View root) {
    super(component, root);
    adContainer = root.findViewById(R.id.adContainer);
  }
}
