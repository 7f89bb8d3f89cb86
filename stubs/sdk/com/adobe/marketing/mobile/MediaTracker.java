// Stand-in for the Adobe Experience Platform Media Analytics SDK's MediaTracker (not served here):
// each call is logged as one line and nothing is sent.
package com.adobe.marketing.mobile;

import java.util.Map;

public class MediaTracker {
    MediaTracker() {
    }

    public void trackSessionStart(Map<String, Object> mediaInfo, Map<String, String> contextData) {
        MobileCore.record("media.trackSessionStart", String.valueOf(mediaInfo), contextData);
    }

    public void trackPlay() {
        MobileCore.record("media.trackPlay", "", null);
    }

    public void trackPause() {
        MobileCore.record("media.trackPause", "", null);
    }

    public void trackComplete() {
        MobileCore.record("media.trackComplete", "", null);
    }

    public void trackSessionEnd() {
        MobileCore.record("media.trackSessionEnd", "", null);
    }

    public void trackError(String errorId) {
        MobileCore.record("media.trackError", errorId, null);
    }

    public void trackEvent(Media.Event event, Map<String, Object> info, Map<String, String> contextData) {
        MobileCore.record("media.trackEvent", event + " " + info, contextData);
    }
}
