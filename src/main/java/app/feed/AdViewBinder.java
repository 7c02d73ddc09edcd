/*
 * Binds an ad view whose model type is T, using the given context.
 */
package app.feed;

import android.content.Context;

public interface AdViewBinder<T extends AdModelBase> {
    void bind(Context context);
}
