package app.feed;

/**
 * Makes the managers that show snack bars.
 */
public final class SnackManagerBuilder {
    public static final SnackManagerBuilder instance = new SnackManagerBuilder();

    /** A manager for alert snack bars (error messages), each shown where placement puts it. */
    public SnackManager createAlertSnackManager(Snackable placement) {
        return new SnackManager(placement);
    }

    /** Shows snack bars in the place its placement gives for each. */
    public static final class SnackManager {
        public final Snackable placement;

        public SnackManager(Snackable placement) {
            this.placement = placement;
        }

        public void show(SnackViewX snackBar) {
            placement.place(snackBar).show();
        }
    }
}
