package app.feed;

/** A callback interface for ApiClient connection events */
public interface ConnectionCallbacks extends ConnectionCallbacksBase {
}
