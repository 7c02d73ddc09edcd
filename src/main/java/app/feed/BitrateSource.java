package app.feed;

/**
 * A quality model: reads its settings from JSON and gives the bitrate a video of a given size
 * should have.
 */
public interface BitrateSource {
    /** Reads the model's settings: 0 when it has usable settings afterwards, -1 when not. */
    int parseConfig(String configJson);

    double getBitrate(int width, int height);
}
