package com.cylara.news.news.live;

/**
 * Each get() returns watchViewModelKey(), the class name passed through
 * Preconditions.checkNotNullFromProvides.
 */
public final class WatchViewModelProvider implements javax.inject.Provider<String> {
  @Override
  public String get() {
    return watchViewModelKey();
  }

  public static String watchViewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(WatchViewModelKeys.watchViewModelClassName());
  }
}
