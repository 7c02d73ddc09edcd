/*
 * Launch scenes with int codes; the codes run from -1 to 2, with SCENE_GEO_BLOCK set apart at 555.
 */
package app.feed;

public enum LaunchScene {
    SCENE_CUSTOMIZED_LOADER(-1),
    SCENE_COLD_LAUNCH(0),
    SCENE_LOGIN(1),
    SCENE_POST_APP_LAUNCH(2),
    SCENE_GEO_BLOCK(555);
    
    public final int code;

    private LaunchScene(int code) {
        this.code = code;
    }
}
