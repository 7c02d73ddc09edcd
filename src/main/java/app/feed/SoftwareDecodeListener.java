package app.feed;

/** Told by SoftwareDecodeHook when a video is (or may be) decoded in software. */
public interface SoftwareDecodeListener {
    void onSoftwareDecode();
}
