// Stand-in for the WSI MapSDK's map types (the SDK, a map renderer, is not served by any registry
// here): only the members the app calls.
package com.wsi.mapsdk.map;

public enum WSIMapType {
    LIGHT("Light"),
    SATELLITE_DARK("Satellite Dark"),
    DARK("Dark");

    private final String title;

    WSIMapType(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
