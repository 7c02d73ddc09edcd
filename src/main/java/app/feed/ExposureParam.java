package app.feed;

/**
 * One exposure key a page asks about: the key, its exposure type (1 a group-id key, 2 a video-id key) and its
 * type.
 */
public final class ExposureParam {
    public final String key;
    public final int exposureType;
    public final String type;

    public ExposureParam(String key, int exposureType, String type) {
        this.key = key;
        this.exposureType = exposureType;
        this.type = type;
    }
}
