package feed;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import app.feed.PageContextResultHolder;
import app.feed.UriOpenListener;

/**
 * Receives the search page's open and close callbacks: when the page closes, so does its activity.
 */
public final class FeedSearchPageDelegate implements UriOpenListener {
    public final Activity activity;

    public FeedSearchPageDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(PageContextResultHolder result) {
    }

    @Override
    public void onOpen(Uri uri) {
    }

    @Override
    public void onOpenWithView(Uri uri, View view) {
    }

    @Override
    public void onOpenWithTag(Uri uri, String tag) {
    }

    @Override
    public void onClose(Uri uri) {
        activity.finish();
    }

    @Override
    public void onCloseWithView(Uri uri, View view) {
        activity.finish();
    }
}
