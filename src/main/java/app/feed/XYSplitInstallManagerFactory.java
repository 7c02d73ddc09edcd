package app.feed;

import android.content.Context;

import com.google.android.play.core.d.c_2;
import com.google.android.play.core.d.d;

/** Hands out the app's split install manager. */
public final class XYSplitInstallManagerFactory {
    /** Every call returns the same manager; only the first call's context is kept. */
    public static c_2 create(Context context) {
        return d.L(context);
    }
}
