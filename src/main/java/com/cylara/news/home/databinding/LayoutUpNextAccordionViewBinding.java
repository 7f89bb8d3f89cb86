/*
 * Finds the title and the item list across all roots of the multi-root layout, because each may
 * sit under a different root.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.cylara.news.R;

/**
 * Binding of layout/layout_up_next_accordion_view.xml (multi-root), the content of
 * UpNextAccordionView: its title and the list of its items.
 */
public class LayoutUpNextAccordionViewBinding extends BaseDataBinding {
  public final TextView upNextTitle;
  public final LinearLayout upNextItems;

  public LayoutUpNextAccordionViewBinding(DataBindingComponent component, View[] roots) {
    super(component, roots);
    upNextTitle = find(roots, R.id.upNextTitle);
    upNextItems = find(roots, R.id.upNextItems);
  }

  @SuppressWarnings("unchecked")
  private static <V extends View> V find(View[] roots, int id) {
    // Roots are searched in order and the first match wins; findViewById also matches a root
    // itself. No match returns null, and a view of the wrong type fails with ClassCastException at
    // the field assignment.
    for (View root : roots) {
      View view = root.findViewById(id);
      if (view != null) return (V) view;
    }
    return null;
  }
}
