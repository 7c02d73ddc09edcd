package app.feed;

/** One sample's data for the recorder: a byte array or a byte buffer. */
public abstract class SampleData {
}
