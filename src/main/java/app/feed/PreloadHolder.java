/*
 * One PreloadSceneConfig created when the class is initialised.
 */
package app.feed;

public final class PreloadHolder {
    public static PreloadSceneConfig preloadConfig = new PreloadSceneConfig();
}
