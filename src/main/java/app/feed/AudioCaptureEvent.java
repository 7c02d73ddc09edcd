package app.feed;

/** One block of captured audio: its samples and how many bytes of them are valid. */
public final class AudioCaptureEvent {
    public final SampleData data;
    public final int length;

    public AudioCaptureEvent(SampleData data, int length) {
        this.data = data;
        this.length = length;
    }
}
