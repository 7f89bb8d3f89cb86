// Stand-in for the comScore SDK's content metadata (see com/comscore/Analytics.java): the labels of one
// video, as its builder is given them.
package com.comscore.streaming;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ContentMetadata {
    private final Map<String, Object> labels;

    private ContentMetadata(Map<String, Object> labels) {
        this.labels = labels;
    }

    @Override
    public String toString() {
        return labels.toString();
    }

    public static final class Builder {
        private final Map<String, Object> labels = new LinkedHashMap<>();

        public Builder uniqueId(String uniqueId) {
            labels.put("uniqueId", uniqueId);
            return this;
        }

        public Builder publisherName(String publisherName) {
            labels.put("publisherName", publisherName);
            return this;
        }

        public Builder episodeTitle(String episodeTitle) {
            labels.put("episodeTitle", episodeTitle);
            return this;
        }

        public Builder customLabels(Map<String, String> customLabels) {
            labels.putAll(customLabels);
            return this;
        }

        public Builder mediaType(ContentType mediaType) {
            labels.put("mediaType", mediaType);
            return this;
        }

        public Builder length(long lengthMs) {
            labels.put("length", lengthMs);
            return this;
        }

        public ContentMetadata build() {
            return new ContentMetadata(new LinkedHashMap<>(labels));
        }
    }
}
