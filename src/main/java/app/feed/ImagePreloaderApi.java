package app.feed;

import android.net.Uri;

/** Service that starts loading the images a web page will show, given the page's uri. */
public interface ImagePreloaderApi {
    void preload(Uri uri);
}
