/*
 * Holds the context and text for one toast and hands them to a new ToastPresenter each time show
 * is called.
 */
package app.feed;

import android.content.Context;

import java.util.ArrayList;

public final class ToastRequest {
    public Context context;
    public final String text;

    static {
        new ArrayList<>();
    }

    /**
     * The byte argument is not read.
     */
    public ToastRequest(Context ctx, String text, byte marker) {
        this.context = ctx;
        this.text = text;
    }

    public final void show() {
        String string = this.text;
        // Null or empty text shows nothing.
        if (string != null) {
            if (string.length() != 0) {
                Context innerContext = this.context;
                // A request made without a context falls back to the application held by
                // AppEnvironmentHolder.
                if (innerContext == null) {
                    innerContext = AppEnvironmentHolder.application;
                }
                new ToastPresenter(innerContext).setText(this.text).show();
            }
        }
    }
}
