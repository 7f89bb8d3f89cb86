package com.cylara.news.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylara.news.R;

/**
 * View binding of layout/layout_home_search.xml: the search sheet (hosting the search graph) and
 * the scrim behind it. Tablets' home layout has neither.
 */
public final class LayoutHomeSearchBinding implements ViewBinding {
  private final View root;
  @Nullable public final View searchContainer;
  @Nullable public final View scrim;

  private LayoutHomeSearchBinding(View root) {
    this.root = root;
    searchContainer = root.findViewById(R.id.searchContainer);
    scrim = root.findViewById(R.id.scrim);
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  public static LayoutHomeSearchBinding bind(View view) {
    return new LayoutHomeSearchBinding(view);
  }
}
