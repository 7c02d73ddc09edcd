/*
 * Pairs a scene type with an int mode that the controller compares against CaptureEvent.BEGIN.
 */
package app.feed;

public final class SceneInfo {
    public ClassCounts sceneType;
    public int mode;

    public SceneInfo(ClassCounts sceneType) {
        this.sceneType = sceneType;
    }
}
