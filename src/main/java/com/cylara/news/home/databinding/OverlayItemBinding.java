/*
 * Wraps one overlay toggle: the constructor finds it by id and inflate builds
 * layout_radar_overlay; LayoutRadarOverlayBinding reuses this unchanged.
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

/** Binding of layout/layout_radar_overlay.xml: one geo overlay switch. */
public class OverlayItemBinding extends BaseDataBinding {
  /**
   * Typed as CompoundButton, so a switch, check box or toggle in the layout all fit, and checked
   * state and its listener are reachable without a cast.
   */
  public final CompoundButton overlay;

  public OverlayItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    overlay = root.findViewById(R.id.overlay);
  }

  public static OverlayItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_radar_overlay, parent, attachToParent, null);
  }
}
