/*
 * Binds a BoxAdItem's title and subtitle into a feed header and forwards header taps to a
 * listener. Setters store their value and call invalidateAll, so the views update when
 * executeBindings next runs. The click handler, set once in the constructor, reads the fields at
 * tap time.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cylara.news.BR;
import com.cylara.news.R;
import com.cylara.news.core.binding.adapter.BindingAdapters;
import com.cylara.news.news.ui.adapter.NewsFeedListAdapter;
import com.cylara.news.news.ui.model.BoxAdItem;

/**
 * Shared part of the feed header bindings (latest_header, recommend_header, section_header) that
 * show a BoxAdItem: title and subtitle. A tap hands the header to the listener's onItemBookmark,
 * which the feeds use to open its section.
 */
public abstract class FeedHeaderBinding extends BaseDataBinding {
  public final TextView title;
  public final TextView subtitle;

  /**
   * Protected so the header subclasses can read them.
   */
  @Nullable protected BoxAdItem mHeader;
  @Nullable protected NewsFeedListAdapter.OnItemClickListener mListener;

  protected FeedHeaderBinding(DataBindingComponent component, View root) {
    super(component, root);
    title = root.findViewById(R.id.title);
    subtitle = root.findViewById(R.id.subtitle);
    // A tap does nothing until both listener and header are set.
    root.setOnClickListener(v -> {
      if (mListener != null && mHeader != null) mListener.onItemBookmark(mHeader);
    });
  }

  public void setHeader(@Nullable BoxAdItem header) {
    mHeader = header;
    invalidateAll();
  }

  public void setListener(@Nullable NewsFeedListAdapter.OnItemClickListener listener) {
    mListener = listener;
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    if (variableId == BR.header) {
      setHeader((BoxAdItem) value);
    } else if (variableId == BR.listener) {
      setListener((NewsFeedListAdapter.OnItemClickListener) value);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    super.executeBindings();
    // With no header the views keep their current text.
    if (mHeader == null) return;
    title.setText(mHeader.getTitle());
    subtitle.setText(mHeader.getSubtitle());
    // The subtitle is hidden when its text is empty; for example, a header without a subtitle
    // shows the title alone.
    BindingAdapters.bindIsGone(subtitle, mHeader.getSubtitle().isEmpty());
  }
}
