/*
 * Holds the date strip's list, looked up by id when the binding is constructed. The inflate method
 * creates the layout and the binding together.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.news.R;

/**
 * Binding of layout/layout_date_picker_view.xml, the date strip: its list of dates.
 */
public class LayoutDatePickerViewBinding extends BaseDataBinding {
  public final RecyclerView recyclerView;

  public LayoutDatePickerViewBinding(DataBindingComponent component, View root) {
    super(component, root);
    // No adapter or layout manager is set here, so the code that owns the binding must supply both
    // before the list shows dates.
    recyclerView = root.findViewById(R.id.recyclerView);
  }

  public static LayoutDatePickerViewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_date_picker_view, parent, attachToParent, null);
  }
}
