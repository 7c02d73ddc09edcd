package app.feed;

/** Takes the times a play session reports, by session key and stat id (2 first frame, 5 render...). */
public interface PlayInfo {
    void record(String key, int stat, long time);
}
