package feed;

import android.view.ViewGroup;

/** Layout facts shared by the whole app, such as the space kept free above the bottom tab bar. */
public final class AppLayoutState {
    public static final AppLayoutState current = new AppLayoutState();

    /** The app-wide bottom space; 0 high until the home page reserves the bar's height. */
    public final ViewGroup.LayoutParams bottomSpace = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
}
