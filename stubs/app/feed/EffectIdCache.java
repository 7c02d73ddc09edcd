package app.feed;

/**
 * Plain stand-in for the effect platform lookup of an anchor's effect (AnchorEntrancePresenter
 * fetches it before showing an effect anchor): the effect platform SDK is not in this build, so
 * every lookup is answered as not found and the anchor is not shown.
 */
public final class EffectIdCache {
    private EffectIdCache() {
    }

    public static void fetchEffectId(String effectId, int source, AnchorEffectCallback callback) {
        callback.onResult(false);
    }

    /**
     * The effect id cached for an anchor's third-party id: fetchEffectId never finds one, so
     * nothing is ever cached and the answer is null (the publish params then fall back).
     */
    public static String getCachedEffectId(String thirdId, int source) {
        return null;
    }
}
