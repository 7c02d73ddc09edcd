/*
 * Counts container starts on the inbox fragment and reports load errors with the elapsed time and
 * that count.
 */
package app.feed;

import android.net.Uri;
import android.view.View;

public final class HybridContainerCallback extends UriCallbackAdapter {
    public InboxFragment host;

    public HybridContainerCallback(InboxFragment inboxFragment) {
        this.host = inboxFragment;
    }

    @Override
    public final void onStart(Uri uri) {
        super.onStart(uri);
        // lastState is a counter on InboxFragment that both inbox callbacks read; each start adds
        // one.
        this.host.lastState++;
    }

    @Override
    public final void onViewCreated(Uri uri, View view) {
        super.onViewCreated(uri, view);
    }

    @Override
    public final void onError(Uri uri, String str) {
        super.onError(uri, str);
        // A null message is replaced by a fixed fallback. Elapsed time is wall-clock milliseconds
        // since host.loadStartTime.
        ImEventReporter.reportDelayed(str != null ? str : "HybridContainerCallback Error", System.currentTimeMillis() - this.host.loadStartTime, this.host.lastState);
    }
}
