package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/article_native_components.xml. No view or variable of it is used yet.
 */
public class ArticleNativeComponentsBinding extends BaseDataBinding {
  public ArticleNativeComponentsBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
