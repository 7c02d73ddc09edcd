package app.feed;

/**
 * The scene of the contact relation refresh run in the background at cold start. No page opens it,
 * so it carries the blank entry's values: empty key and title, level -1.
 */
public final class SceneSource extends BlankEntry {
    public static final SceneSource INSTANCE = new SceneSource();
}
