package app.feed;

/** The performance trace of one video's play, followed through its begin, pause, stop and end. */
public interface TraceHandle {
    void beginTrace();

    void pauseTrace();

    void stopTrace();

    void endTrace();
}
