/*
 * Stand-in for the Google Mobile Ads SDK (ad service; not served here). Only the members the app
 * calls. It serves no ad: every request reports "no fill" to the ad listener.
 */
package com.google.android.gms.ads.admanager;

/** An ad request. */
public final class AdManagerAdRequest {
  private final java.util.Map<String, String> customTargeting;

  private AdManagerAdRequest(java.util.Map<String, String> customTargeting) {
    this.customTargeting = customTargeting;
  }

  public static final class Builder {
    private final java.util.Map<String, String> customTargeting = new java.util.LinkedHashMap<>();

    public Builder addCustomTargeting(String key, String value) {
      customTargeting.put(key, value);
      return this;
    }

    public AdManagerAdRequest build() {
      return new AdManagerAdRequest(customTargeting);
    }
  }
}
