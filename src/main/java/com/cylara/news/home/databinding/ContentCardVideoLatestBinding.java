/*
 * Latest-video article card; its constructor only forwards to ArticleCardBinding, and the sw600dp
 * variant extends this class.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/content_card_video_latest.xml, an article card. */
public class ContentCardVideoLatestBinding extends ArticleCardBinding {
  public ContentCardVideoLatestBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
