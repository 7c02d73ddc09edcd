package app.feed;

/**
 * ConfigBuilder carries one of these into ConfigSnapshot.
 */
public interface ActionListener3 {
    void onStart();

    void onStop();
}
