package app.feed;

/** Told when the measured network speed changes. */
public interface SpeedListener {
}
