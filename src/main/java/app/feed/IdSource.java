package app.feed;

/** A source of video ids that the engine's IdDefaults loads. */
public interface IdSource {
}
