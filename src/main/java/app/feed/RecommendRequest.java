/*
 * Recommendation request descriptor; every field except extra is final, and withScene copies the
 * request into a new one with a different scene.
 */
package app.feed;

public final class RecommendRequest {
    public final String enterFrom;
    public String extra;
    public final int id;
    public final int scene;
    public final String source;
    public final String tag;

    public RecommendRequest(int id, int scene, String source, String enterFrom, String extra, String tag) {
        this.id = id;
        this.scene = scene;
        this.source = source;
        this.enterFrom = enterFrom;
        this.extra = extra;
        this.tag = tag;
    }

    // Bits of defaultsMask select default values for enterFrom, extra and tag
    public RecommendRequest(int id, int scene, String source, String enterFrom, String extra, String tag, int defaultsMask) {
        // Example: defaultsMask 8|32 = 40 takes enterFrom from FriendsServiceProxy.getRequestId,
        // keeps extra, and sets tag to null; bit 16 would replace extra with an empty string.
        // Other bits have no effect.
        this(id, scene, source, (defaultsMask & 8) != 0 ? FriendsServiceProxy.INSTANCE.getRequestId() : enterFrom, (defaultsMask & 16) != 0 ? "" : extra, (defaultsMask & 32) != 0 ? null : tag);
    }

    public final RecommendRequest withScene(int newScene) {
        // extra is copied with its current value, since it is the only field that can change after
        // construction.
        return new RecommendRequest(this.id, newScene, this.source, this.enterFrom, this.extra, this.tag);
    }
}
