/*
 * Holds a radar settings section's title TextView, found by id in the constructor; inflate creates
 * the layout_radar_title row, and LayoutRadarTitleBinding reuses this lookup unchanged.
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

/** Binding of layout/layout_radar_title.xml: a section title of the radar settings. */
public class MapSectionBinding extends BaseDataBinding {
  public final TextView title;

  public MapSectionBinding(DataBindingComponent component, View root) {
    super(component, root);
    title = root.findViewById(R.id.title);
  }

  public static MapSectionBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // No DataBindingComponent is passed; with a null parent the row gets no layout params from a
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_radar_title, parent, attachToParent, null);
  }
}
