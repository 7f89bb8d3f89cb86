package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cylara.news.R;
import com.cylara.news.news.ui.model.NavigationMenu;

/**
 * Binding of an entry of a Discover menu group (layout_sub_menu_item): its title.
 */
public abstract class ChildMenuBinding extends BaseDataBinding {
  public final TextView title;

  protected ChildMenuBinding(DataBindingComponent component, View root) {
    super(component, root);
    title = root.findViewById(R.id.menuTitle);
  }

  public static ChildMenuBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_sub_menu_item, parent, attachToParent, null);
  }

  private NavigationMenu item;

  public NavigationMenu getItem() {
    return item;
  }

  /** The menu entry shown; the root (and a group's arrow) carry it as their tag. */
  public void setItem(NavigationMenu item) {
    this.item = item;
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    super.executeBindings();
    getRoot().setTag(item);
    title.setText(item == null ? null : item.getTitle());
  }
}
