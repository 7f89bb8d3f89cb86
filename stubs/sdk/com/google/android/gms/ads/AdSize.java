/*
 * Stand-in for the Google Mobile Ads SDK (ad service; not served here). Only the members the app
 * calls. It serves no ad: every request reports "no fill" to the ad listener.
 */
package com.google.android.gms.ads;

/** Requested size of an ad slot in dp; FLUID lets the ad take the slot's width. */
public final class AdSize {
  public static final AdSize FLUID = new AdSize(-3, -4);

  private final int width;
  private final int height;

  public AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
