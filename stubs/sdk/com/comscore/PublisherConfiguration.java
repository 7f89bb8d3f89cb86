// Stand-in for the comScore SDK's publisher configuration (see Analytics.java): a publisher id and the
// persistent labels sent with each of its measurements.
package com.comscore;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PublisherConfiguration {
    final String publisherId;
    private final Map<String, String> persistentLabels = new LinkedHashMap<>();

    private PublisherConfiguration(String publisherId) {
        this.publisherId = publisherId;
    }

    public void setPersistentLabel(String name, String value) {
        persistentLabels.put(name, value);
    }

    @Override
    public String toString() {
        return publisherId + persistentLabels;
    }

    public static final class Builder {
        private String publisherId;

        public Builder publisherId(String publisherId) {
            this.publisherId = publisherId;
            return this;
        }

        public PublisherConfiguration build() {
            return new PublisherConfiguration(publisherId);
        }
    }
}
