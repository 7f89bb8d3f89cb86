// Stand-in for the WSI MapSDK's map view (a map renderer, not served by any registry here): a plain
// View that draws only its background and holds its WSIMap, which keeps the state it is given.
package com.wsi.mapsdk.map;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class WSIMapView extends View {
    private final WSIMap wsiMap = new WSIMap();

    public WSIMapView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x9c, 0xb8, 0xd0));
    }

    public WSIMap getWsiMap() {
        return wsiMap;
    }
}
