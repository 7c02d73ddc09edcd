package app.feed;

import androidx.lifecycle.ViewModelStoreOwner;

/**
 * An owner other than a fragment or an activity that keeps its own view model store.
 */
public interface ViewModelHost extends ViewModelStoreOwner {
}
