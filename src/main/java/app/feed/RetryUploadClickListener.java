/*
 * Handles a debounced tap on the retry control of a PublishRecoverPanel: it dismisses the panel
 * with reason "retry", then passes "retry" to the result callback, without the toast that the
 * cancel path shows.
 */
package app.feed;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class RetryUploadClickListener extends IntervalDebouncedClickListener {
    public PublishRecoverPanel host;
    public Function1 onResult;
    public RetryUploadClickListener(PublishRecoverPanel host, Function1 onResult) {
        this.host = host;
        this.onResult = onResult;
    }

    @Override
    public final void onDebouncedClick(View v) {
        host.dismissPanel("retry");
        onResult.invoke("retry");
    }
}
