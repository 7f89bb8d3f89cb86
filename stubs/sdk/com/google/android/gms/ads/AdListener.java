/*
 * Stand-in for the Google Mobile Ads SDK (ad service; not served here). Only the members the app
 * calls. It serves no ad: every request reports "no fill" to the ad listener.
 */
package com.google.android.gms.ads;

/** Callbacks of an ad request. */
public abstract class AdListener {
  public void onAdLoaded() {
  }

  public void onAdFailedToLoad(LoadAdError error) {
  }
}
