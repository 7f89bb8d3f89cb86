// Stand-in for the OneTrust consent SDK (not served by any registry here): only the members the app
// calls. No consent has been collected, so the script it gives a web page is empty, its domain data
// is empty and its preference centre shows nothing; each call is one log line (tag "OneTrust").
package com.onetrust.otpublishers.headless.Public;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

public final class OTPublishersHeadlessSDK {
    public OTPublishersHeadlessSDK(Context context) {
    }

    public void startSDK(String storageLocation, String domainIdentifier, String languageCode) {
        Log.i("OneTrust", "startSDK " + storageLocation + " " + domainIdentifier + " " + languageCode);
    }

    public String getOTConsentJSForWebView() {
        Log.i("OneTrust", "getOTConsentJSForWebView");
        return "";
    }

    public JSONObject getDomainGroupData() {
        Log.i("OneTrust", "getDomainGroupData");
        return new JSONObject();
    }

    public void setupUI(AppCompatActivity activity, int uiType) {
        Log.i("OneTrust", "setupUI " + uiType);
    }

    public void showPreferenceCenterUI(Activity activity) {
        Log.i("OneTrust", "showPreferenceCenterUI");
    }
}
