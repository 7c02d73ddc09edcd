/*
 * Debounced click that asks the page view model to retry.
 */
package app.feed;

import android.view.View;

public final class RetryClickListener implements ClickDebouncerListener {
    @Override
    public final void onDebouncedClick(View v) {
        host.getPageViewModel().retry();
    }

    @Override
    public final void onClick(View view) {
        ClickDebouncer.onClick(this, view);
    }

    public RetryClickListener(CameraPreviewFragment host) {
        super();
        this.host = host;
    }

    public CameraPreviewFragment host;
}
