// Stand-in for the FreeWheel ad SDK's ad response (not served by any registry here): only the members
// the app reads. Nothing here requests ads; a response holds the ads it is built with, none by default
// (no fill).
package tv.freewheel.ad;

import java.util.ArrayList;
import java.util.List;

public class AdResponse {
    private final List<Ad> ads;

    public AdResponse() {
        this(new ArrayList<>());
    }

    public AdResponse(List<Ad> ads) {
        this.ads = ads;
    }

    public List<Ad> getAds() {
        return ads;
    }

    public static class Ad {
        private final int adId;
        private final List<Creative> creatives;

        public Ad(int adId, List<Creative> creatives) {
            this.adId = adId;
            this.creatives = creatives;
        }

        public int getAdId() {
            return adId;
        }

        public List<Creative> getCreatives() {
            return creatives;
        }
    }

    public static class Creative {
        private final double duration;
        private final List<CreativeRendition> creativeRenditions;

        public Creative(double duration, List<CreativeRendition> creativeRenditions) {
            this.duration = duration;
            this.creativeRenditions = creativeRenditions;
        }

        public double getDuration() {
            return duration;
        }

        public List<CreativeRendition> getCreativeRenditions() {
            return creativeRenditions;
        }
    }

    public static class CreativeRendition {
        private final Object primaryCreativeRenditionAsset;

        public CreativeRendition(Object primaryCreativeRenditionAsset) {
            this.primaryCreativeRenditionAsset = primaryCreativeRenditionAsset;
        }

        public Object getPrimaryCreativeRenditionAsset() {
            return primaryCreativeRenditionAsset;
        }
    }
}
