package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_article_detail.xml. No view or variable of it is used yet.
 */
public class FragmentArticleDetailBinding extends BaseDataBinding {
  public FragmentArticleDetailBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
