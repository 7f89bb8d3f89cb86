/*
 * Live-stream article card with no behaviour of its own; ArticleCardBinding binds it, including
 * the live label.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/content_card_live_stream_item.xml, an article card. */
public class ContentCardLiveStreamItemBinding extends ArticleCardBinding {
  public ContentCardLiveStreamItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
