package app.feed;

public final class ConstantsHolder {
    public static final Defaults DEFAULTS = new Defaults((byte) 0);
    /** The network policy (online check) under its holder's name. */
    public static final app.feed.ErrorPolicy ErrorPolicy = app.feed.ErrorPolicy.DEFAULTS;
}
