package app.feed;

/** The state a StateContainer holds; each state class is an immutable value replaced as a whole. */
public interface StateModel {
}
