package app.feed;

/** Hooks of a hybrid container page: told of its requests and when it is detached. */
public interface SparkDelegate {
    void onEvent(HybridRequestHolder request);

    void onDetach();
}
