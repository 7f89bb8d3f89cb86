package com.cylara.news.news.live;

/**
 * get() and liveViewModelKey() return the same value, the class name passed through
 * Preconditions.checkNotNullFromProvides.
 */
public final class LiveViewModelProvider implements javax.inject.Provider<String> {
  @Override
  public String get() {
    return liveViewModelKey();
  }

  public static String liveViewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(LiveViewModelKeys.liveViewModelClassName());
  }
}
