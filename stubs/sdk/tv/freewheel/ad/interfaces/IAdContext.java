// Stand-in for the FreeWheel ad SDK's ad context (not served by any registry here): the ad volume the
// preroll controls read and set, and a preroll request, which AdContext answers with no ad.
package tv.freewheel.ad.interfaces;

import java.util.function.Consumer;

import tv.freewheel.ad.AdResponse;

public interface IAdContext {
    float getAdVolume();

    void setAdVolume(float volume);

    /** Asks for the prerolls of a video; the response goes to onResponse on the caller's thread. */
    void requestPreroll(String siteSectionId, String videoAssetId, double durationSeconds,
            double timeoutSeconds, Consumer<AdResponse> onResponse);
}
