/*
 * Video carousel item card; ArticleCardBinding binds it, showing a formatted duration label when
 * the article has one.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/content_card_video_carousel_item.xml, an article card. */
public class ContentCardVideoCarouselItemBinding extends ArticleCardBinding {
  public ContentCardVideoCarouselItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
