/*
 * Handles a debounced tap on the cancel control of a PublishRecoverPanel: it shows a toast,
 * dismisses the panel with reason "cancel", then passes "cancel" to the result callback.
 */
package app.feed;

import android.view.View;

import com.zhiliaoapp.musically.tg.R;

import kotlin.jvm.functions.Function1;

public final class CancelUploadClickListener extends IntervalDebouncedClickListener {
    public PublishRecoverPanel host;
    public Function1 onResult;

    public CancelUploadClickListener(PublishRecoverPanel host, Function1 onResult) {
        this.host = host;
        this.onResult = onResult;
    }

    @Override
    public final void onDebouncedClick(View v) {
        ToastHelper.create(host.activity, R.string.ckl).show();
        host.dismissPanel("cancel");
        onResult.invoke("cancel");
    }
}
