package app.feed;

import android.content.Context;

/**
 * The toast factories of ToastBuilder under the name some callers use.
 */
public final class Toaster extends ToastBuilder {
    private Toaster(Context context) {
        super(context);
    }
}
