/*
 * Wraps a recent search row whose whole layout is a single TextView, exposed as searchText.
 * inflate builds the row and its binding in one call.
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
 * Binding of a recent search row (recent_search_items), the layout's one view.
 */
public class RecentSearchItemsBinding extends BaseDataBinding {
  public final TextView searchText;

  public RecentSearchItemsBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The cast requires the layout's root to be a TextView; any other root throws
    // ClassCastException as soon as the binding is built.
    searchText = (TextView) root;
  }

  public static RecentSearchItemsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.recent_search_items, parent, attachToParent, null);
  }
}
