package app.feed;

/**
 * Where a snack bar is shown: given the bar, gives the place that shows it (a SnackUtils.BottomBar).
 */
public interface Snackable {
    SnackUtils.BottomBar place(SnackViewX snackBar);
}
