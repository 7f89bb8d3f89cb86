// Stand-in for the comScore SDK's configuration (see Analytics.java): keeps the application name and
// the publishers it is given.
package com.comscore;

import java.util.ArrayList;
import java.util.List;

public final class Configuration {
    private final List<PublisherConfiguration> clients = new ArrayList<>();
    private String applicationName;

    Configuration() {
    }

    public void addClient(PublisherConfiguration client) {
        clients.add(client);
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    /** The publisher added under [publisherId], or null. */
    public PublisherConfiguration getPublisherConfiguration(String publisherId) {
        for (PublisherConfiguration client : clients) {
            if (client.publisherId.equals(publisherId)) return client;
        }
        return null;
    }

    @Override
    public String toString() {
        return "{app=" + applicationName + ", publishers=" + clients + "}";
    }
}
