package app.feed;

/**
 * Told where a clip is trimmed, as a position along it.
 */
public interface TrimListener {
    void onTrim(float position);

    void trimClip(float position);
}
