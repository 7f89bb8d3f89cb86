// Stand-in for the FreeWheel ad SDK's creative rendition asset (not served here): its name only.
package tv.freewheel.ad;

public class CreativeRenditionAsset {
    private final String name;

    public CreativeRenditionAsset(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
