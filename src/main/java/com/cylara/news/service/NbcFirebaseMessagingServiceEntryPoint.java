package com.cylara.news.service;

/**
 * The service's generated component is cast to this type so it can inject the service's fields.
 */
public interface NbcFirebaseMessagingServiceEntryPoint {
  void injectMembers(NbcFirebaseMessagingService service);
}
