package app.feed;

import androidx.loader.content.Loader;

/** Creates the loader of one screen and hears when its load has finished. */
public interface LoaderCallbacks<D> {
    Loader<D> onCreateLoader();

    void onLoadFinished();
}
