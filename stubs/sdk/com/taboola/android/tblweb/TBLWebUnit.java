// Stand-in for the Taboola SDK's web unit (see com.taboola.android.Taboola): it serves no content.
package com.taboola.android.tblweb;

import android.util.Log;

import java.util.HashMap;

public final class TBLWebUnit {
    private static final String TAG = "Taboola";

    public void setUnitExtraProperties(HashMap<String, String> properties) {
        Log.i(TAG, "setUnitExtraProperties " + properties);
    }

    public void fetchContent() {
        Log.i(TAG, "fetchContent");
    }

    public void clear() {
        Log.i(TAG, "clear");
    }
}
