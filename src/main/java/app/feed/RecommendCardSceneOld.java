package app.feed;

/** Where the friends dialog is opened from: the recommend card on another user's profile. */
public final class RecommendCardSceneOld extends RecommendSourceConfig {
    public static final RecommendCardSceneOld entry = new RecommendCardSceneOld();

    public RecommendCardSceneOld() {
        super("others_homepage", "click", -1, (byte) 0);
    }
}
