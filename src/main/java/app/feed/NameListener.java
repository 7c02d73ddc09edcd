package app.feed;

/**
 * Told each name JsBridge registers as a method or provider.
 */
public interface NameListener {
    void onName(String str);
}
