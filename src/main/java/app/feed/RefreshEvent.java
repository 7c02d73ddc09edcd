package app.feed;

/** A state of the pull-to-refresh layout (pulling, released, refreshing, finished...). */
public interface RefreshEvent {
}
