package com.cylara.news.ongoingnotification;

import android.app.job.JobService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of OngoingNotificationJobService, written by hand in the form Hilt generates (no Hilt
 * processor runs here): the service component comes from the application's component and injects
 * the service's fields once, when the service is created.
 */
public abstract class Hilt_OngoingNotificationJobService extends JobService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((OngoingNotificationJobServiceEntryPoint) generatedComponent())
          .injectMembers(UnsafeCasts.<OngoingNotificationJobService>unsafeCast(this));
    }
  }
}
