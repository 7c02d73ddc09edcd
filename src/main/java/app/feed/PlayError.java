package app.feed;

import java.util.Map;

/**
 * Why a play failed: the player's error code, its kind (1: the codec failed), the engine's own
 * error code, and the state of the play when it failed.
 */
public class PlayError {
    public int code;
    public int type;
    public int errorCode;
    public int sessionId;
    public int resolution;
    public boolean hardwareDecode;
    public boolean emptyUrl;
    public String surfaceTag;
    public int surfaceDiff;
    public Map<String, Object> extras;

    public PlayError() {
    }

    public PlayError(int code) {
        this.code = code;
    }
}
