package app.feed;

import java.util.Map;

/**
 * Where a picker was opened from (AnchorLoadCallback 17): the scene and the extra params reported
 * with the pick.
 */
public final class PickContext {
    public final String scene;
    public final Map<String, String> extra;

    public PickContext(String scene, Map<String, String> extra) {
        this.scene = scene;
        this.extra = extra;
    }
}
