package app.feed;

/** One block of captured audio: its samples and how many bytes of them are valid. */
public final class CaptureEvent2 {
    public final SampleData data;
    public final int length;

    public CaptureEvent2(SampleData data, int length) {
        this.data = data;
        this.length = length;
    }
}
