package app.feed;

/** The nearby entrance guide: whether it has been shown on this install. */
public final class NearbyGuideManager {
    private static final NearbyGuideManager INSTANCE = new NearbyGuideManager();

    /** Null while the nearby prefs cannot be read yet. */
    public static NearbyGuideManager get() {
        return NearbyPrefs.get() != null ? INSTANCE : null;
    }

    public boolean isGuideShown() {
        NearbyPrefs prefs = NearbyPrefs.get();
        return prefs != null && prefs.preferences.getBoolean("showNearbyEntranceGuide", false);
    }
}
