/*
 * Stand-in for the Google Mobile Ads SDK (ad service; not served here). Only the members the app
 * calls. It serves no ad: every request reports "no fill" to the ad listener.
 */
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

/** A banner slot for one ad unit. loadAd answers on the main thread, always with "no fill". */
public class AdManagerAdView extends FrameLayout {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private String adUnitId;
  private AdSize[] adSizes = new AdSize[0];
  private AdListener adListener;

  public AdManagerAdView(Context context) {
    super(context);
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdSizes(AdSize... adSizes) {
    this.adSizes = adSizes;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd(AdManagerAdRequest request) {
    handler.post(() -> {
      if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill."));
    });
  }

  public void destroy() {
    handler.removeCallbacksAndMessages(null);
    adListener = null;
  }
}
