// Stand-in for the WSI MapSDK's map (a map renderer, not served by any registry here): it keeps the
// map type, the raster layers with their frames, the active layer, its transparency, the geo
// overlays and which of them are shown, as it is given them; nothing is fetched or drawn.
package com.wsi.mapsdk.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class WSIMap {
    private WSIMapType mapType = WSIMapType.LIGHT;
    private final List<RasterLayer> rasterLayers = new ArrayList<>();
    private final List<GeoOverlay> geoOverlays = new ArrayList<>();
    private final Set<String> activeOverlays = new LinkedHashSet<>();
    private RasterLayer activeRasterLayer;
    private int activeFrame;

    public void setRasterLayers(List<String> names, List<Long> frameTimes) {
        rasterLayers.clear();
        for (String name : names) rasterLayers.add(new RasterLayer(name, frameTimes));
    }

    public List<RasterLayer> getAvailableRasterLayers() {
        return Collections.unmodifiableList(rasterLayers);
    }

    public void setGeoOverlays(List<String> names) {
        geoOverlays.clear();
        for (String name : names) geoOverlays.add(new GeoOverlay(name));
    }

    public List<GeoOverlay> getAllGeoOverlays() {
        return Collections.unmodifiableList(geoOverlays);
    }

    public void setMapType(WSIMapType type) {
        mapType = type;
    }

    public WSIMapType getMapType() {
        return mapType;
    }

    /** Makes the layer of that name the shown one, from its first frame; an unknown name shows none. */
    public void setActiveRasterLayer(String name) {
        activeRasterLayer = null;
        for (RasterLayer layer : rasterLayers) if (layer.getName().equals(name)) activeRasterLayer = layer;
        activeFrame = 0;
    }

    public RasterLayer getActiveRasterLayer() {
        return activeRasterLayer;
    }

    public int getActiveRasterLayerTransparency(RasterLayer layer) {
        return layer == null ? 0 : layer.getTransparency();
    }

    public void setActiveRasterLayerTransparency(RasterLayer layer, int transparency) {
        if (layer != null) layer.transparency = transparency;
    }

    public void setActiveGeoOverlays(Set<String> names) {
        activeOverlays.clear();
        activeOverlays.addAll(names);
    }

    public Set<String> getActiveGeoOverlays() {
        return Collections.unmodifiableSet(activeOverlays);
    }

    public void setActiveFrame(int index) {
        activeFrame = index;
    }

    public int getActiveFrame() {
        return activeFrame;
    }

    public static class RasterLayer {
        private final String name;
        private final List<Long> frameTimes;
        int transparency;

        RasterLayer(String name, List<Long> frameTimes) {
            this.name = name;
            this.frameTimes = new ArrayList<>(frameTimes);
        }

        public String getName() {
            return name;
        }

        public int getTransparency() {
            return transparency;
        }

        public List<Long> getFrameTimes() {
            return Collections.unmodifiableList(frameTimes);
        }
    }

    public static class GeoOverlay {
        private final String name;

        GeoOverlay(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
