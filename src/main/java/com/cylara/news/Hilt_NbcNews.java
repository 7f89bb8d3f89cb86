package com.cylara.news;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the Application, written by hand in the form Hilt generates (no Hilt processor
 * runs here): it holds the DI root, built on first use, and injects the Application's fields once,
 * before its onCreate runs. Every other Hilt base reaches its component through this one.
 */
public abstract class Hilt_NbcNews extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerAppComponent.newBuilder()
          .applicationModule(new ApplicationContextModule(Hilt_NbcNews.this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((AppSingletonComponent) generatedComponent()).injectMembers(UnsafeCasts.<NbcNews>unsafeCast(this));
    }
  }
}
