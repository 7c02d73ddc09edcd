/*
 * Base fragment, generic over two StateMarker types, that implements HostFragment by resolving a
 * PageViewModel in createViewModel and caches views by id. findCachedViewById and findViewById2
 * share viewCache with the same boxed Integer keys, so a view found by either is returned by both.
 * onDestroyView empties the cache so views from an old hierarchy are not handed out.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

public class ViewModelFragment<A extends StateMarker, O extends StateMarker> extends CreationFragment implements HostFragment<A, O> {
    public HashMap viewCache;

    public ViewModelFragment(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * The view with this id under the fragment's view, kept in viewCache after the first lookup;
     * null while the fragment has no view.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View root = getView();
        if (root == null) {
            return null;
        }
        view = root.findViewById(id);
        viewCache.put(Integer.valueOf(id), view);
        return view;
    }

    @Override
    public final PageViewModel createViewModel() throws IllegalAccessException {
        PageViewModel pageViewModel;

        // A non-Fragment must be a FragmentActivity and gets an activity-scoped model. Otherwise
        // IllegalAccessException is thrown.
        if (!(this instanceof Fragment)) {
            if (!((Object) this instanceof FragmentActivity)) {
                throw new IllegalAccessException("");
            }
            pageViewModel = new ViewModelProvider(
                    (FragmentActivity) (Object) this).get(PageViewModel.class);
            return pageViewModel;
        }

        // rf is fixed to Page here, so the switch takes the Page case and the model comes from
        // RiggerVMResolver.obtainVM; the debug log always reports a null alias.
        RiggerScope rf = RiggerScope.Page;

        LoggerHolder.logger.debug(
                "RiggerVM",
                "bind ViewModel to Fragment, tag: " + this.getTag() + ", level: " + rf + ", alias: " + ((String) null) + ", vm: " + PageViewModel.class.getName());

        switch (rf) {
            case Shared:
                // The Shared case scopes the model to the host activity and throws
                // IllegalStateException when detached.
                if (getActivity() == null) {
                    throw new IllegalStateException("");
                }
                pageViewModel = new ViewModelProvider(
                        getActivity()).get(PageViewModel.class);
                break;
            case Privacy:
                // The Privacy case scopes the model to this fragment's own ViewModelStore.
                pageViewModel = new ViewModelProvider(
                        this).get(PageViewModel.class);
                break;
            case Page:
                pageViewModel = RiggerVMResolver.obtainVM(
                        this,
                        new ClassRef<>(PageViewModel.class));
                break;
            default:
                throw new IllegalFeedTypeException();
        }

        return pageViewModel;
    }

    @Override
    public View findViewById2(int id) {
        if (viewCache == null)
            viewCache = new HashMap<>();

        View view = (View) viewCache.get(id);
        // Cached null entries are looked up again.
        if (view == null) {

            View mView = this.getView();
            if (mView == null)
                return null;
            else
                view = mView.findViewById(id);

            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here keeps views of a destroyed hierarchy from being returned after the view is
        // recreated.
        clearViewCache();
    }
}
