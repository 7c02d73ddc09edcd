package app.feed;

/** Takes the timing and codec figures a play session reports, by session key and stat id. */
public interface PlaySource extends PlayInfo {
    /** Times in ms: 1 prepare, 2 first frame, 5 render, 6 buffer, 7 complete. */
    void updateLongStat(String sessionKey, int stat, long value);

    /** 3 codec type, 4 render type. */
    void updateIntStat(String sessionKey, int stat, int value);

    @Override
    default void record(String key, int stat, long time) {
        updateLongStat(key, stat, time);
    }
}
