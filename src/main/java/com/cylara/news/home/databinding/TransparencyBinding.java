/*
 * Inflates the layer transparency bar and exposes its SeekBar, looked up once by id. The binding
 * declares no variables, so callers read and listen to the bar's progress themselves.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.R;

/** Binding of layout/layout_overlay_transparency.xml: the layer transparency bar. */
public class TransparencyBinding extends BaseDataBinding {
  public final SeekBar seekBar;

  public TransparencyBinding(DataBindingComponent component, View root) {
    super(component, root);
    // Null if the inflated layout has no view with the seekBar id.
    seekBar = root.findViewById(R.id.seekBar);
  }

  public static TransparencyBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_overlay_transparency, parent, attachToParent, null);
  }
}
