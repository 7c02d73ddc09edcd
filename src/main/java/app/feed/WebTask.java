package app.feed;

/** A web monitor task as NoopTask holds it. No caller reads anything from it yet. */
public interface WebTask {
}
