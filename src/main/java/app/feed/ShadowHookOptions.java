package app.feed;

/**
 * Plain holder filled by ShadowHookOptionsBuilder.build().
 */
public class ShadowHookOptions {
    public int mode;
    public boolean debugEnabled;
    public LibLoader loader;
}
