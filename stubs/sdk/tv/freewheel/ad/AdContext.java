// Stand-in for the FreeWheel ad SDK's ad context (an ad service, not served here). It keeps the ad
// volume and answers every preroll request at once with an empty response (no fill), logging the
// request (tag FreeWheel): no ad server is called and no ad is served.
package tv.freewheel.ad;

import android.util.Log;

import java.util.function.Consumer;

import tv.freewheel.ad.interfaces.IAdContext;

public class AdContext implements IAdContext {
    private final String serverUrl;
    private final int networkId;
    private final String profile;
    private float adVolume = 1f;

    public AdContext(String serverUrl, int networkId, String profile) {
        this.serverUrl = serverUrl;
        this.networkId = networkId;
        this.profile = profile;
    }

    @Override
    public float getAdVolume() {
        return adVolume;
    }

    @Override
    public void setAdVolume(float volume) {
        adVolume = volume;
    }

    @Override
    public void requestPreroll(String siteSectionId, String videoAssetId, double durationSeconds,
            double timeoutSeconds, Consumer<AdResponse> onResponse) {
        Log.i("FreeWheel", "preroll request to " + serverUrl + " (network " + networkId + ", profile " + profile
                + ") for " + siteSectionId + "/" + videoAssetId + ": no ad");
        onResponse.accept(new AdResponse());
    }
}
