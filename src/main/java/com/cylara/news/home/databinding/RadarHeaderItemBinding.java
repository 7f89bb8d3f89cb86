/*
 * Inflates the layer picker's header layout and wraps it in a binding with no views or variables
 * of its own; the constructor only hands the root to the base binding.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.R;

/** Binding of layout/layer_list_item.xml: the layer picker's header. */
public class RadarHeaderItemBinding extends BaseDataBinding {

  public RadarHeaderItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }

  /**
   * Builds the header layout and its binding in one step, attaching to the parent only when
   * attachToParent is true.
   */
  public static RadarHeaderItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layer_list_item, parent, attachToParent, null);
  }
}
