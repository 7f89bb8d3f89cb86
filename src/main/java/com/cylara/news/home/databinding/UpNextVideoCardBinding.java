/*
 * Binds the up next video card, taking all views, variables and binding logic from
 * ArticleCardBinding; the constructor only forwards the root.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/up_next_video_card.xml, an article card. */
public class UpNextVideoCardBinding extends ArticleCardBinding {
  public UpNextVideoCardBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
