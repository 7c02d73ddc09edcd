package app.feed;

/**
 * Details of an error or state change reported by the video engine, passed along to the playback
 * listeners with the error code. A null EngineError means the engine sent only the code.
 */
public final class EngineError {
    public int code;
    public String description;

    @Override
    public String toString() {
        return description != null ? description : "error " + code;
    }
}
