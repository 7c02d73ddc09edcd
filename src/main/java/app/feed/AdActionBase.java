package app.feed;

import android.content.Context;

/**
 * One way of acting on an ad's link (open the landing page, open an in-app scheme ...). An
 * ItemBuilder collects these in order; an action runs only when canHandle accepts the ad's data.
 */
public abstract class AdActionBase {
    /** Where the action runs. */
    public Context context;
    /** The ad's link data the action works on. */
    public AdActionData adData;

    /** Whether this action applies to adData. */
    public abstract boolean canHandle();

    /** Performs the action; true when it was handled. */
    public abstract boolean handleAction();
}
