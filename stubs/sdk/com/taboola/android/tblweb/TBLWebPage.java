// Stand-in for the Taboola SDK's web page (see com.taboola.android.Taboola).
package com.taboola.android.tblweb;

import android.util.Log;
import android.webkit.WebView;

import com.taboola.android.listeners.TBLWebListener;

public final class TBLWebPage {
    public TBLWebUnit build(WebView webView, TBLWebListener listener) {
        Log.i("Taboola", "build web unit on " + webView);
        return new TBLWebUnit();
    }
}
