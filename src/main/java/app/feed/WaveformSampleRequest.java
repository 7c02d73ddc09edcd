package app.feed;

/**
 * Where the voice-over waveform's samples go (WaveformSampleCallable): the callable that asked for
 * them and the editor they are read from.
 */
public final class WaveformSampleRequest {
    public final java.util.concurrent.Callable<?> callable;
    public final VideoEditor editor;

    public WaveformSampleRequest(java.util.concurrent.Callable<?> callable, VideoEditor editor) {
        this.callable = callable;
        this.editor = editor;
    }
}
