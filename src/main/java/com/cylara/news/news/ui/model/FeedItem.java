package com.cylara.news.news.ui.model;

import com.cylara.news.BR;

/**
 * A row of a feed list. The feed adapters use the row's layout as its view type and bind the item
 * to the layout's variable named by variableId().
 */
public interface FeedItem {
  int getLayoutId();

  /** The view type of the row; rows that share a layout in several forms may tell them apart. */
  default int getViewType() {
    return getLayoutId();
  }

  /** The data-binding variable of the row's layout that holds this item. */
  default int variableId() {
    return BR.model;
  }
}
