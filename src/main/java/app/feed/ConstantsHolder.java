package app.feed;

public final class ConstantsHolder {
    public static final Defaults DEFAULTS = new Defaults((byte) 0);
}
