/*
 * Declares an audio input with channel count, microsecond position and close.
 */
package app.feed;

public interface AudioSource {
    int getChannelCount();

    long getPositionUs();

    void close();
}
