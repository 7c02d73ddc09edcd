package app.feed;

import android.content.Context;

/**
 * The toast factories of ToastBuilder under the name some callers use.
 */
public final class ToastBuilderAlias extends ToastBuilder {
    private ToastBuilderAlias(Context context) {
        super(context);
    }
}
