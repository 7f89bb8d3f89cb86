/*
 * Stand-in for the Google Mobile Ads SDK (ad service; not served here). Only the members the app
 * calls. It serves no ad: every request reports "no fill" to the ad listener.
 */
package com.google.android.gms.ads.admanager;

/** An ad request. */
public final class AdManagerAdRequest {
  private AdManagerAdRequest() {
  }

  public static final class Builder {
    public AdManagerAdRequest build() {
      return new AdManagerAdRequest();
    }
  }
}
