/*
 * Each DialogActions callback here is an empty method, so a subclass can override only the events
 * it cares about and leave the rest as no-ops.
 */
package app.feed;

import android.net.Uri;

public class NoOpNavigationListener implements DialogActions {
    @Override
    public void onCancel() {
    }

    @Override
    public void onCancelWithUri(Uri uri) {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onCloseWithUri(Uri uri) {
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onConfirmWithUri(Uri uri) {
    }

    @Override
    public void onOpen(String str) {
    }

    @Override
    public void onOpenWithUri(Uri uri, String str) {
    }
}
