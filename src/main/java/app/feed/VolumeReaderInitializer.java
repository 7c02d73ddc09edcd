package app.feed;

/** The VolumeReader holder's own instance, made once when VolumeReader is loaded; it holds no state. */
public final class VolumeReaderInitializer {
}
