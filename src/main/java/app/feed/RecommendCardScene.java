package app.feed;

/** Where the friends dialog is opened from: the recommend card on the user's own profile. */
public final class RecommendCardScene extends RecommendSourceConfig {
    public static final RecommendCardScene entry = new RecommendCardScene();

    public RecommendCardScene() {
        super("personal_homepage", "click", -1, (byte) 0);
    }
}
