// Stand-in for the Adobe Experience Platform Media Analytics SDK's Media (not served here): builds the
// media, ad-break and ad info maps and a tracker that logs what it is given.
package com.adobe.marketing.mobile;

import java.util.HashMap;

public final class Media {
    /**
     * The real SDK's MediaType also has Audio; this stub has only Video.
     */
    public enum MediaType { Video }

    public enum Event { AdBreakStart, AdStart }

    private Media() {
    }

    public static MediaTracker createTracker() {
        return new MediaTracker();
    }

    public static HashMap<String, Object> createMediaObject(String name, String id, double length,
                                                            String streamType, MediaType mediaType) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("media.name", name);
        info.put("media.id", id);
        info.put("media.length", length);
        info.put("media.streamtype", streamType);
        info.put("media.type", mediaType.name().toLowerCase());
        return info;
    }

    public static HashMap<String, Object> createAdBreakObject(String name, long position, double startTime) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("media.adbreak.name", name);
        info.put("media.adbreak.position", position);
        info.put("media.adbreak.starttime", startTime);
        return info;
    }

    public static HashMap<String, Object> createAdObject(String name, String id, long position, double length) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("media.ad.name", name);
        info.put("media.ad.id", id);
        info.put("media.ad.position", position);
        info.put("media.ad.length", length);
        return info;
    }
}
