package app.feed;

public enum ButtonStyle4 {
    PRIMARY(0),
    SECONDARY(1),
    DESTRUCTIVE(2);

    public static final EnumCompanionMarker Companion = new EnumCompanionMarker((byte) 0);
    /**
     * This int is what PopButton stores as style. ButtonStyleMapping is keyed by the ordinal
     * instead.
     */
    public final int value;

    ButtonStyle4(int i) {
        this.value = i;
    }
}
