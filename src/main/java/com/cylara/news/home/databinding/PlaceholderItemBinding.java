/*
 * Placeholder row binding with no views or variables; it is abstract, so inflate relies on the
 * library to build a concrete subclass for layout_loading_score_card.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.cylara.news.R;

/** A placeholder row of a loading score list (layout_loading_score_card). */
public abstract class PlaceholderItemBinding extends BaseDataBinding {
  protected PlaceholderItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }

  public static PlaceholderItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil.inflate is generic; if the binding made for this layout is not a
    // PlaceholderItemBinding, the return fails with ClassCastException.
    return DataBindingUtil.inflate(inflater, R.layout.layout_loading_score_card, parent, attachToParent);
  }
}
