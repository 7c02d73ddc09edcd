/*
 * Three no-argument hooks for an entrance: action, enter and exit.
 */
package app.feed;

/**
 * Entrance Interface
 */
public interface EntranceCallback {
    void onAction();

    void onEnter();

    void onExit();
}
