package app.util.common.helpers.elevation;

/**
 * Whether surfaces get a lighter overlay the higher they stand.
 */
public class ElevationOverlayProvider {
    public boolean elevationOverlayEnabled;
}
