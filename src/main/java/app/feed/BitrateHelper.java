package app.feed;

/**
 * Plain stand-in for the video engine's bitrate helper (its data loader, strategy engine and
 * settings): the engine core is not part of this project, so the shared instance held by
 * PlayerHolder3 carries no loader or strategy engine of its own. It keeps only the strategy event
 * store, where StrategyEventHandler records strategy events and the play log reads them.
 */
public final class BitrateHelper {
    public final StrategyEventStore strategyEventStore = new StrategyEventStore();
    /** Loader settings (keys 50001 to 59999) given before its native library loaded. */
    public final java.util.Map<Integer, Integer> pendingIntValues = java.util.Collections.synchronizedMap(new java.util.HashMap<>());
    public final java.util.Map<Integer, String> pendingStringValues = java.util.Collections.synchronizedMap(new java.util.HashMap<>());
    /** The value of loader key 58001. */
    public int key58001Value;

    /** The media data loader (the outside loader's stand-in). */
    public final com.ss.mediakit.medialoader.AVMDLDataLoader getLoader() {
        return com.ss.mediakit.medialoader.AVMDLDataLoader.getInstance();
    }

    /** A string setting for the loader, kept pending until its native library has loaded. */
    public final void setString(int key, String value) {
        if (getLoader().isLoadLibrarySucceed()) {
            getLoader().setStringValue(key, value);
        } else {
            pendingStringValues.put(key, value);
        }
    }
}
