package app.feed;

import android.content.Context;

/**
 * The toast factories of ToastBuilder under the name some callers use.
 */
public final class Toasts extends ToastBuilder {
    private Toasts(Context context) {
        super(context);
    }
}
