package com.cylara.news.core.ui.adapter;

/**
 * A list adapter whose items can be read by position, for item decorations that space rows by
 * their items. getItemCount and getItemViewType are RecyclerView.Adapter's.
 */
public interface ItemAdapter<T> {
  T getItemAt(int position);

  int getItemCount();

  int getItemViewType(int position);
}
