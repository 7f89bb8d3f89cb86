package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/content_card_video_carousel.xml, the carousel of a featured section. */
public class ContentCardVideoCarouselBinding extends RecyclerStateBinding {
  public ContentCardVideoCarouselBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
