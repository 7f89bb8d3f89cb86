package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cylara.news.R;

/** Binding of layout/watch_read_floating_layout.xml, the "watch & read" bar: play the lead video, or close. */
public class WatchReadFloatingLayoutBinding extends BaseDataBinding {
  public final View watchAndReadLeadVideo;
  public final View watchReadClose;

  public WatchReadFloatingLayoutBinding(DataBindingComponent component, View root) {
    super(component, root);
    watchAndReadLeadVideo = root.findViewById(R.id.watchAndReadLeadVideo);
    watchReadClose = root.findViewById(R.id.watchReadClose);
  }
}
