package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout-sw600dp-land/recommendation_video_card.xml, the same article card in that folder. */
public class RecommendationVideoCardSw600dpLandBinding extends RecommendationVideoCardBinding {
  public RecommendationVideoCardSw600dpLandBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
