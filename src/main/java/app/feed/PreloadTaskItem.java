package app.feed;

/** One item handed to the engine's preloader; the preloader stamps it with the scene it preloads for. */
public class PreloadTaskItem {
    public String sceneId;
}
