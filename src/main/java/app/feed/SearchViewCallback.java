/*
 * Captures the search page's root view and its search-input field when the view is created; every
 * other callback is empty.
 */
package app.feed;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;

public final class SearchViewCallback extends UriCallbackAdapter {
    public DiscoverFragment owner;

    public SearchViewCallback(DiscoverFragment discoverFragment) {
        this.owner = discoverFragment;
    }

    @Override
    public final void onEvent(PageContextResultHolder result) {
    }

    @Override
    public final void onStart(Uri uri) {
    }

    @Override
    public final void onError(Uri uri, String str) {
    }

    @Override
    public final void onViewCreated(Uri uri, View view) {
        // Only a LynxViewRef root is stored. Any other view leaves the owner unchanged.
        if (view instanceof LynxViewRef) {
            this.owner.pageState = (LynxViewRef) view;
            DiscoverFragment discoverFragment = this.owner;
            View view2 = null;
            // searchInput becomes null when nothing matches search-input or the match is not an
            // EditText.
            View findViewByIdSelector = this.owner.pageState != null ? this.owner.pageState.findViewByIdSelector("search-input") : null;
            if (findViewByIdSelector instanceof EditText) {
                view2 = findViewByIdSelector;
            }
            discoverFragment.searchInput = (EditText) view2;
        }
    }

    /**
     * pageState and searchInput stay as they are when the view is destroyed.
     */
    @Override
    public final void onViewDestroyed(Uri uri, View view) {
    }
}
