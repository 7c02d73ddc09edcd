package app.feed;

/**
 * A snack bar: a short message at the bottom of a page. The manager it is shown through decides
 * where it goes.
 */
public final class SnackViewX {
    /** String resource of the message. */
    public final int textRes;

    public SnackViewX(int textRes) {
        this.textRes = textRes;
    }

    /** Shows the string textRes as a snack bar, placed by the manager. */
    public static void showSnack(SnackManagerBuilder.SnackManager manager, int textRes) {
        manager.show(new SnackViewX(textRes));
    }
}
