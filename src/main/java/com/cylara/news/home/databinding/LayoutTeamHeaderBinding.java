package com.cylara.news.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_team_header.xml. No view or variable of it is used yet.
 */
public class LayoutTeamHeaderBinding extends BaseDataBinding {
  public LayoutTeamHeaderBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
