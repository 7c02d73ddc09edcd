package app.feed;

import android.content.Context;

/**
 * The toast factories of ToastBuilder under the name some callers use.
 */
public final class ToastUtils extends ToastBuilder {
    private ToastUtils(Context context) {
        super(context);
    }
}
