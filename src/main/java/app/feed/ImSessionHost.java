package app.feed;

import android.net.Uri;
import android.view.View;

/**
 * A hybrid container view as its host drives it: start, bind events, hand results, open and close
 * pages and report whether it is ready.
 */
public interface ImSessionHost extends UriOpenListener {
    void start();

    void onResult(PageContextResultHolder result);

    void bind(AdPageEvent e);

    void onOpen(Uri uri);

    void onOpenWithView(Uri uri, View v);

    void onOpenWithTag(Uri uri, String tag);

    void navigate(String url);

    void onClose(Uri uri);

    void onCloseWithView(Uri uri, View v);

    boolean isReady();

    Object getState();
}
