package app.feed;

/**
 * Engine option values a player session took at engine start (see EngineConfigurator): cache
 * limit and mode, buffer bounds, preload size, cache and thread levels, whether hardware decoding
 * is on (option 199), the config's cache flag and the key of the source played.
 */
public final class EngineSettings {
    public int cacheLimit;
    public int cacheMode;
    public int minBuffer;
    public int maxBuffer;
    public int preloadSize;
    public int cacheLevel;
    public boolean hardwareFlag;
    public boolean cacheFlag;
    public int threadLevel;
    public String sourceInfo;
}
