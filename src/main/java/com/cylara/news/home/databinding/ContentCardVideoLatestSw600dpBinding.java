package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout-sw600dp/content_card_video_latest.xml, the same article card in that folder. */
public class ContentCardVideoLatestSw600dpBinding extends ContentCardVideoLatestBinding {
  public ContentCardVideoLatestSw600dpBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
