package com.cylara.news.news.detail;

/** The detail pager's component is cast to this type to inject the pager's fields. */
public interface DetailFragmentEntryPoint {
  void injectMembers(DetailFragment fragment);
}
