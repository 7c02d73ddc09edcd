package app.feed;

/** Marks a config object that carries no settings. */
public interface EmptyConfigMarker {
}
