package app.feed;

import android.os.Bundle;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Base for the account-flow pages that take a phone number: the number the user entered, the
 * moment the page was created (for stay_time), and the page switch that hands its arguments on.
 */
public abstract class FragmentHost extends BaseAccountFragment {
    /** Flags shared by these pages, e.g. whether WhatsApp was found. */
    public static final Lazy<HashMap<String, Boolean>> flagCache = LazyKt.lazy(HashMap::new);

    public final long createdAtMillis = System.currentTimeMillis();

    /** The phone number entered on this page, the key its code countdown is stored under. */
    public abstract String phoneNumber();

    /** Redraws the page once the region list has been fetched. */
    public abstract void refresh();

    /** Clears what the user typed after a failed check. */
    public abstract void resetInput();

    /** Drops the request callbacks this page still waits on. */
    public abstract void clearPageCallback();

    /** Opens the page args names under "next_page", with these arguments. */
    public final void show(Bundle args) {
        dispatchStartArgs(args);
    }
}
