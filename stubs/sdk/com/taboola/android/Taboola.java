// Stand-in for the Taboola Android SDK (a recommendation and ad service, not served by any registry
// here): only the members the app calls. Its web units fetch nothing; each call is one log line
// (tag "Taboola").
package com.taboola.android;

import com.taboola.android.tblweb.TBLWebPage;

public final class Taboola {
    private Taboola() {
    }

    public static TBLWebPage getWebPage() {
        return new TBLWebPage();
    }
}
