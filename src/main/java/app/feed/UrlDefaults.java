package app.feed;

/**
 * The url model a play model gets when its request has no video info to take one from
 * (SimPlayerBase.prepare and prepareNext). No default url models are kept for any key, so the
 * answer is null: the play model then has no url model, as for a video info without one.
 */
public final class UrlDefaults {
    private UrlDefaults() {
    }

    public static VideoModel get(String key) {
        return null;
    }
}
