/*
 * Looks up the three map type choices by id when built and exposes them as plain View fields, so
 * only View methods are reachable without a cast; inflate builds layout_map_type.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.R;

/** Binding of layout/layout_map_type.xml: the three map type choices. */
public class MapTypeBinding extends BaseDataBinding {
  public final View standard;
  public final View satellite;
  public final View dark;

  public MapTypeBinding(DataBindingComponent component, View root) {
    super(component, root);
    // Each field is null if its id is missing from the inflated layout, as findViewById returns
    // null.
    standard = root.findViewById(R.id.map_type_standard);
    satellite = root.findViewById(R.id.map_type_satellite);
    dark = root.findViewById(R.id.map_type_dark);
  }

  public static MapTypeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_map_type, parent, attachToParent, null);
  }
}
