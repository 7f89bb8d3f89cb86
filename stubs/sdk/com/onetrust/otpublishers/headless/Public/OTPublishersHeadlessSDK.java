// Stand-in for the OneTrust consent SDK (not served by any registry here): only the member the app
// calls. No consent has been collected, so the script it gives a web page is empty; each call is one
// log line (tag "OneTrust").
package com.onetrust.otpublishers.headless.Public;

import android.content.Context;
import android.util.Log;

public final class OTPublishersHeadlessSDK {
    public OTPublishersHeadlessSDK(Context context) {
    }

    public String getOTConsentJSForWebView() {
        Log.i("OneTrust", "getOTConsentJSForWebView");
        return "";
    }
}
