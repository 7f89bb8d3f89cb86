/*
 * Stand-in for the Google Mobile Ads SDK (ad service; not served here). Only the members the app
 * calls. It serves no ad: every request reports "no fill" to the ad listener.
 */
package com.google.android.gms.ads;

/** Why an ad request failed. */
public final class LoadAdError {
  /** The ad server answered but had no ad for the request. */
  public static final int ERROR_CODE_NO_FILL = 3;

  private final int code;
  private final String message;

  public LoadAdError(int code, String message) {
    this.code = code;
    this.message = message;
  }

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }
}
