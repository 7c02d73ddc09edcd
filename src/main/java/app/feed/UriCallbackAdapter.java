package app.feed;

import android.net.Uri;
import android.view.View;

/**
 * The callbacks of a page loaded from a uri (a hybrid or lynx view): its loading, its view's life
 * and the events it sends. Each does nothing here; subclasses override the ones they follow.
 */
public abstract class UriCallbackAdapter {
    public void onStart(Uri uri) {
    }

    public void onOpen(Uri uri) {
    }

    public void onUriLoad(Uri uri) {
    }

    public void onUriResolved(Uri uri) {
    }

    public void onSuccess(Uri uri) {
    }

    public void onError(Uri uri, String message) {
    }

    public void onUriError(Uri uri, String message) {
    }

    public void onLoadFailed(Uri uri, String message) {
    }

    public void onLoadSuccess(Uri uri, View view) {
    }

    public void onFailure(Uri uri, View view) {
    }

    public void onViewCreated(Uri uri, View view) {
    }

    public void onViewAttached(Uri uri, View view) {
    }

    public void onViewReady(Uri uri, View view) {
    }

    public void onViewDestroyed(Uri uri, View view) {
    }

    public void onShow(Uri uri, View view) {
    }

    public void onHide(Uri uri, View view) {
    }

    public void onClick(Uri uri, View view) {
    }

    public void onLongClick(Uri uri, View view) {
    }

    public void onCancel(Uri uri, View view) {
    }

    /** An event the page sends to the host. */
    public void onEvent(ResultHolder3 event) {
    }

    public void onResult(ResultHolder3 result) {
    }
}
