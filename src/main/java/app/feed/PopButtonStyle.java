/*
 * Three button styles whose value matches their declaration order: PRIMARY 0, SECONDARY 1,
 * DESTRUCTIVE 2.
 */
package app.feed;

public enum PopButtonStyle {
    PRIMARY(0),
    SECONDARY(1),
    DESTRUCTIVE(2);

    public static final EnumCompanionMarker Companion = new EnumCompanionMarker((byte) 0);
    public final int value;

    PopButtonStyle(int i) {
        this.value = i;
    }
}
