/*
 * Same constants and codes as LaunchScene, but a distinct type, so values of the two enums are not
 * interchangeable.
 */
package app.feed;

public enum LaunchSceneCopy {
    SCENE_CUSTOMIZED_LOADER(-1),
    SCENE_COLD_LAUNCH(0),
    SCENE_LOGIN(1),
    SCENE_POST_APP_LAUNCH(2),
    SCENE_GEO_BLOCK(555);
    
    public final int code;

    private LaunchSceneCopy(int code) {
        this.code = code;
    }
}
