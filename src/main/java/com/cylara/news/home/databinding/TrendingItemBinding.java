/*
 * Base binding of the trending topic chip, whose layout root is the topic's TextView. inflate
 * returns the concrete binding for trending_card_item, typed as this class.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cylara.news.R;

/**
 * Binding of a trending topic chip (trending_card_item), the layout's one view.
 */
public abstract class TrendingItemBinding extends BaseDataBinding {
  public final TextView trendingTopic;

  protected TrendingItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The root must be a TextView, or this cast throws ClassCastException when the binding is
    // built.
    trendingTopic = (TextView) root;
  }

  public static TrendingItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.trending_card_item, parent, attachToParent, null);
  }
}
