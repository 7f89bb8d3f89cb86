/*
 * Finds the headline and disclaimer views once from the given root; having no variables, its owner
 * writes their text directly, as FragmentArticleDetailBinding does.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.cylara.news.R;

/** Binding of layout/article_native_components.xml, an article page's header: headline and disclaimer. */
public class ArticleNativeComponentsBinding extends BaseDataBinding {
  public final TextView headline;
  public final TextView disclaimer;

  public ArticleNativeComponentsBinding(DataBindingComponent component, View root) {
    super(component, root);
    headline = root.findViewById(R.id.headline);
    disclaimer = root.findViewById(R.id.disclaimer);
  }
}
