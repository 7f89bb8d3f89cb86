// Stand-in for the comScore SDK's video measurement (see com/comscore/Analytics.java): keeps the playback
// session's metadata and position and logs each call with them (tag "comScore"); nothing is sent.
package com.comscore.streaming;

import android.util.Log;

public final class StreamingAnalytics {
    private static final String TAG = "comScore";

    private int session;
    private ContentMetadata metadata;
    private long positionMs;

    public void createPlaybackSession() {
        session++;
        metadata = null;
        measure("createPlaybackSession");
    }

    public void setMetadata(ContentMetadata metadata) {
        this.metadata = metadata;
        measure("setMetadata");
    }

    public void startFromPosition(long positionMs) {
        this.positionMs = positionMs;
        measure("startFromPosition");
    }

    public void notifyPlay() {
        measure("notifyPlay");
    }

    public void notifyPause() {
        measure("notifyPause");
    }

    public void notifyBufferStart() {
        measure("notifyBufferStart");
    }

    public void notifyBufferStop() {
        measure("notifyBufferStop");
    }

    public void notifySeekStart() {
        measure("notifySeekStart");
    }

    public void notifyEnd() {
        measure("notifyEnd");
    }

    private void measure(String event) {
        Log.i(TAG, "streaming session " + session + " " + event + " at " + positionMs + " ms " + metadata);
    }
}
