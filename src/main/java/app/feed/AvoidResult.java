package app.feed;

/** Why a popup must wait: nothing, or the screen or flow that is in the way. */
public enum AvoidResult {
    NONE,
    AVOID_BY_LIVE,
    AVOID_BY_SHOOTING,
    AVOID_BY_ALBUM,
    AVOID_BY_KEYBOARD,
    AVOID_BY_COMMERCEAD,
    AVOID_BY_POPUP_WINDOW,
    AVOID_BY_EXTERNAL_HANDLER;

    /** The number rules are looked up by: the position in this list, NONE being 0. */
    public final int code = ordinal();
}
