package app.feed;

/**
 * Ordinals follow declaration order, so reordering changes ordinal() and compareTo results.
 */
public enum PlayerInitState {

    Default,

    Initializing,

    InitializeComplete,

    InitializeError;
}
