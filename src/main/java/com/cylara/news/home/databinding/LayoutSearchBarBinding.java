package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.databinding.DataBindingComponent;
import com.cylara.news.R;

/**
 * Binding of layout/layout_search_bar.xml: the Discover search bar, whose input opens the search.
 */
public class LayoutSearchBarBinding extends BaseDataBinding {
  public final EditText searchInput;

  public LayoutSearchBarBinding(DataBindingComponent component, View root) {
    super(component, root);
    searchInput = root.findViewById(R.id.searchInput);
  }
}
