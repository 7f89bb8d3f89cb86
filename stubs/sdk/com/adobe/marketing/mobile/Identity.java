// Stand-in for the Adobe Experience Platform Mobile SDK's Identity (not served here). The real SDK
// gets the Experience Cloud id from Adobe's servers; this one makes a random id once per process.
package com.adobe.marketing.mobile;

import java.util.UUID;

public final class Identity {
    private static String experienceCloudId;

    private Identity() {
    }

    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        synchronized (Identity.class) {
            if (experienceCloudId == null) {
                experienceCloudId = UUID.randomUUID().toString().replace("-", "");
            }
        }
        MobileCore.record("getExperienceCloudId", experienceCloudId, null);
        callback.call(experienceCloudId);
    }
}
