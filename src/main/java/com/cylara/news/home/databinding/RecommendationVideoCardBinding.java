/*
 * Binds the recommendation video card, taking all views, variables and binding logic from
 * ArticleCardBinding; the constructor only forwards the root.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/recommendation_video_card.xml, an article card. */
public class RecommendationVideoCardBinding extends ArticleCardBinding {
  public RecommendationVideoCardBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
