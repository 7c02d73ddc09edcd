/*
 * Three engine seek states, with values() cached once in a static array.
 */
package app.feed;

public enum EngineSeekState {
    TE_ENGINE_LAST_SEEK,
    TE_ENGINE_SEEK_ON_GOING,
    TE_ENGINE_SEEK_I_Frame_CLOSET;
    
    public static final EngineSeekState[] values = values();
    
    private EngineSeekState() {
    }
}
