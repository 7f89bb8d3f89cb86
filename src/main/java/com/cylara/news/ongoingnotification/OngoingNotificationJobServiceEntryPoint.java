package com.cylara.news.ongoingnotification;

/**
 * The service's generated component is cast to this type so it can inject the service's fields.
 */
public interface OngoingNotificationJobServiceEntryPoint {
  void injectMembers(OngoingNotificationJobService service);
}
