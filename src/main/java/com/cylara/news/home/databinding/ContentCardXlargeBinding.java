/*
 * Extra-large article card with no code of its own beyond forwarding its constructor to
 * ArticleCardBinding.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/content_card_xlarge.xml, an article card. */
public class ContentCardXlargeBinding extends ArticleCardBinding {
  public ContentCardXlargeBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
