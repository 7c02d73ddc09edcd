package app.feed;

import android.net.Uri;

import java.util.List;

/**
 * What an image request calls back on its owner: building the request for a uri, marking the
 * owner dirty, start and stop, redrawing or refreshing the frame, post processors, and whether
 * the owner is visible.
 */
public interface ImageRequestCallback {
    ImageRequestBuilder fetchUri(Uri uri);

    void markDirty();

    void onStart();

    void onStop();

    void redraw();

    void setPostProcessors(List<PostProcessor> postProcessors);

    boolean isVisible();

    void refreshFrame();
}
