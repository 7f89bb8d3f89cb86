/*
 * Large video article card, bound entirely by ArticleCardBinding, whose label shows live status or
 * the duration.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/content_card_video_large.xml, an article card. */
public class ContentCardVideoLargeBinding extends ArticleCardBinding {
  public ContentCardVideoLargeBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
