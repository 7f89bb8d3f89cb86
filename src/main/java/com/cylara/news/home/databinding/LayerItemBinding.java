/*
 * Finds the single toggle of a radar layer row by id. The inflate method builds the row and its
 * binding together.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.R;

/** Binding of layout/layout_radar_layer.xml: one raster layer choice. */
public class LayerItemBinding extends BaseDataBinding {
  public final CompoundButton layer;

  public LayerItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The field is typed as CompoundButton, so any checkable button in the layout fits here, and
    // its checked state is read and set through that type.
    layer = root.findViewById(R.id.layer);
  }

  public static LayerItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_radar_layer, parent, attachToParent, null);
  }
}
