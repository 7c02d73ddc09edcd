/*
 * Enum singleton holding one shared EngineConfig, created when the enum loads.
 */
package app.feed;

public enum EngineHolder {
    INSTANCE;
    
    public EngineConfig engine = new EngineConfig();
}
