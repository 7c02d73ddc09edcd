package app.feed;

/** Hears the video engine's info reports. */
public interface PlayerListener {
    void onVideoEngineInfos(EngineInfo info);
}
