package app.feed;

/** A fresh StringBuilder that Kotlin callers fill through apply/also and read back. */
public final class SpanTextBuilderHolder {
    public final StringBuilder builder = new StringBuilder();
}
