package app.feed;

import android.net.Uri;
import android.view.View;

/**
 * The callbacks of a page loaded from a uri (a hybrid or lynx view): its loading, its view's life
 * and the events it sends. Each does nothing here; subclasses override the ones they follow.
 * As a UriOpenListener it hands the view's open/close calls on to them under the names its
 * subclasses use: open is the load start, open with the view the loaded view (shown, ready,
 * created), open with a tag the load error, close with the view the view going away.
 */
public abstract class UriCallbackAdapter implements UriOpenListener {
    public void onStart(Uri uri) {
    }

    @Override
    public void onOpen(Uri uri) {
        onStart(uri);
    }

    @Override
    public void onOpenWithView(Uri uri, View view) {
        onShow(uri, view);
        onViewReady(uri, view);
        onViewCreated(uri, view);
        onLoadSuccess(uri, view);
    }

    @Override
    public void onOpenWithTag(Uri uri, String tag) {
        onError(uri, tag);
        onUriError(uri, tag);
        onLoadFailed(uri, tag);
    }

    @Override
    public void onClose(Uri uri) {
    }

    @Override
    public void onCloseWithView(Uri uri, View view) {
        onHide(uri, view);
        onViewDestroyed(uri, view);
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
    public void onEvent(PageContextResultHolder event) {
    }

    @Override
    public void onResult(PageContextResultHolder result) {
    }
}
