package app.feed;

/**
 * Hears an effect player: start, progress and stop of a source, and changes of effect type.
 */
public interface PlayerEventListener {
    void onStart(String sourceId);

    void onTypeChanged(int effectType);

    void onStop(String sourceId);

    void onProgress(int sourceId, float second);

    void onTypeEnded(int effectType);

    void onReset();

    void onRelease(String sourceId);
}
