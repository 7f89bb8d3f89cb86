/*
 * Binds the banner list of a feed header. setVariable with the inAppMessage id stores the value
 * and invalidates the binding. executeBindings then gives the list a new BreakingNewsAdapter when
 * that value is a HeaderItem.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.news.BR;
import com.cylara.news.R;
import com.cylara.news.news.topnews.BreakingNewsAdapter;
import com.cylara.news.news.ui.model.HeaderItem;
import com.cylara.news.news.ui.model.InAppMessage;

/** Binding of layout/layout_inapp_messages.xml: the list of a feed header's banners. */
public class LayoutInappMessagesBinding extends BaseDataBinding {
  public final RecyclerView messages;
  @Nullable private InAppMessage mInAppMessage;

  public LayoutInappMessagesBinding(DataBindingComponent component, View root) {
    super(component, root);
    messages = root.findViewById(R.id.messages);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Any other id returns false, so the library knows this layout lacks that variable. A wrongly
    // typed value throws ClassCastException.
    if (variableId != BR.inAppMessage) return false;
    mInAppMessage = (InAppMessage) value;
    invalidateAll();
    return true;
  }

  @Override
  protected void executeBindings() {
    super.executeBindings();
    // Each binding pass builds a new adapter. A value that is null or not a HeaderItem sets a null
    // adapter, which empties the list.
    messages.setAdapter(mInAppMessage instanceof HeaderItem
        ? new BreakingNewsAdapter((HeaderItem) mInAppMessage) : null);
  }
}
