/*
 * Binds one Discover menu row to a NavigationMenu. setItem stores the entry and invalidates the
 * binding, and the next executeBindings writes the title, the tags and the arrow state to the
 * views. getItem returns whatever was last stored.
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
import com.cylara.news.news.ui.model.NavigationMenu;

/**
 * Binding of a Discover menu group (layout_menu_item): its title and the arrow that expands it.
 */
public abstract class GroupMenuBinding extends BaseDataBinding {
  public final TextView title;
  public final ImageView arrowImage;

  protected GroupMenuBinding(DataBindingComponent component, View root) {
    super(component, root);
    title = root.findViewById(R.id.menuTitle);
    arrowImage = root.findViewById(R.id.arrowImage);
  }

  public static GroupMenuBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_menu_item, parent, attachToParent, null);
  }

  private NavigationMenu item;

  public NavigationMenu getItem() {
    return item;
  }

  /** The menu entry shown; the root (and a group's arrow) carry it as their tag. */
  public void setItem(NavigationMenu item) {
    this.item = item;
    // invalidateAll schedules a rebind, so the views change on the next binding pass, not during
    // this call.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    super.executeBindings();
    getRoot().setTag(item);
    title.setText(item == null ? null : item.getTitle());
    arrowImage.setTag(item);
    // The arrow shows only for an entry with at least one child. An entry with three children
    // gives VISIBLE, while a null or empty child list, or a null item, gives GONE.
    arrowImage.setVisibility(item != null && item.getChildren() != null && !item.getChildren().isEmpty() ? View.VISIBLE : View.GONE);
    // An expanded entry turns the arrow 180 degrees, and anything else, including a null item,
    // sets 0. The rotation is therefore written fresh on every pass.
    arrowImage.setRotation(item != null && item.isExpanded() ? 180f : 0f);
  }
}
