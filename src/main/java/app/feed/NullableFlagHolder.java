package app.feed;

/** A page-scoped view model of the record page that the page keeps without reading it yet. */
public final class NullableFlagHolder extends ViewModelBase {
}
