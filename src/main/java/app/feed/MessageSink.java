package app.feed;

/**
 * Destination for strings, with separate plain and raw write paths.
 */
public interface MessageSink {
    void write(String str);

    void writeRaw(String str);
}
