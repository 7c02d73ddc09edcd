package app.feed;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments. Subclasses that look views up often keep them in a cache by id:
 * findViewById answers from it and clearViewCache empties it when the view is destroyed.
 */
public abstract class BaseFragment extends Fragment {
    public View findViewById(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    /** The same lookup, under the names some subclasses give their cached version. */
    public View findViewById2(int id) {
        return findViewById(id);
    }

    public View findViewCached(int id) {
        return findViewById(id);
    }

    public View findCachedView(int id) {
        return findViewById(id);
    }

    public View findView(int id) {
        return findViewById(id);
    }

    /** Kotlin's view cache under the names subclasses override; by default nothing is cached. */
    public void clearFindViewByIdCache() {
    }

    public View _$_findCachedViewById(int id) {
        return findViewById(id);
    }

    /** True while the fragment is added and its view exists, so views may be bound. */
    public boolean isViewValid() {
        return isAdded() && getView() != null;
    }

    public void clearViewCache() {
    }

    /** Whether the fragment consumes a back press itself; by default it lets it pass. */
    public boolean isInterceptingBack() {
        return false;
    }

    /** The back press entry of BackPressable containers: asks isInterceptingBack. */
    public boolean interceptBackPressed() {
        return isInterceptingBack();
    }
}
