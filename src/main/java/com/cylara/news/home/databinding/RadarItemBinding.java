/*
 * Wraps one layer tile of the radar layer picker, looking up its image, title and description
 * views once when the binding is built. Callers then fill the tile through the public fields, and
 * inflate creates the layout and the binding together.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.R;

/** Binding of layout/layout_maps_radar_grid_item.xml: one layer of the picker. */
public class RadarItemBinding extends BaseDataBinding {
  public final ImageView radarImage;
  public final TextView textView;
  public final TextView radarDescription;

  public RadarItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    // Each field is null if the inflated layout has no view with that id, because findViewById
    // returns null in that case.
    radarImage = root.findViewById(R.id.radarImage);
    textView = root.findViewById(R.id.textView);
    radarDescription = root.findViewById(R.id.radarDescription);
  }

  public static RadarItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_maps_radar_grid_item, parent, attachToParent, null);
  }
}
