package app.feed;

/**
 * Styles of a status panel's button (PanelStatus.buttonStyle): filled or outlined. Plain int
 * values starting at 1, like NavItemButtonStyle.
 */
public final class ButtonStyle {
    public static final int SOLID = 1;
    /** The outlined style, under the name its user (RetryViewFactory) reads. */
    public static final int BORDER$59d48246 = 2;

    private ButtonStyle() {
    }
}
