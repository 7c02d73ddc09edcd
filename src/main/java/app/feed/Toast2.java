package app.feed;

import android.content.Context;

/**
 * The toast factories of ToastBuilder under the name some callers use.
 */
public final class Toast2 extends ToastBuilder {
    private Toast2(Context context) {
        super(context);
    }
}
