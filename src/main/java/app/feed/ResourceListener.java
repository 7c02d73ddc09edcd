package app.feed;

/** Hears a resource load start, finish or fail. */
public interface ResourceListener {
    void onStart();

    void onFinish();

    void onError();
}
