/*
 * Looks up the search text field and its clear button by id; LayoutSearchSw600dpBinding inherits
 * both fields from this constructor, so its layout needs the same ids or the fields are null.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import com.cylara.news.R;

/**
 * Binding of layout/layout_search.xml: the search box with its clear button.
 */
public class LayoutSearchBinding extends BaseDataBinding {
  public final EditText searchView;
  public final ImageView clearButton;

  public LayoutSearchBinding(DataBindingComponent component, View root) {
    super(component, root);
    searchView = root.findViewById(R.id.searchView);
    clearButton = root.findViewById(R.id.clearButton);
  }
}
