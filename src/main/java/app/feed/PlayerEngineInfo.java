package app.feed;

/** Settings and state a player keeps about its engine, read back through getIntOption. */
public final class PlayerEngineInfo {
    /** 1 when hardware decoding is asked for. */
    public int hardwareDecode;
    /** Below zero until the player has reported its decoder type (option 157). */
    public int decoderType = -1;
    public int audioMode;
    public int engineFlag;
    public int engineState;
    public boolean videoInfoEnabled;
}
