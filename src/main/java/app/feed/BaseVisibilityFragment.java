/*
 * Works out when a fragment is really visible to the user and runs show and hide hooks at those
 * moments. Lifecycle callbacks, hidden changes and the user-visible hint all feed
 * onVisibilityChanged. It drops repeats, refuses to show while a BaseVisibilityFragment parent is
 * not visible, and passes each change to child fragments of the same kind. It also keeps a
 * FeedSource of abilities filled in onCreate from createAbilities, a findViewById cache emptied
 * with the view, and an AppEventCenter listener whose registration window depends on
 * shouldTrackLifecycle.
 */
package app.feed;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.main.homepage.autoscroll.AutoScrollServiceImpl;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseVisibilityFragment extends BaseFragment implements KeyValueEventCallback {
    /**
     * Maps a view id to the view found under getView. A lookup that found null is stored but still
     * counts as a miss, so it is searched again.
     */
    public HashMap _$_findViewCache;
    public final FeedSource abilityHolder = new FeedSource(this);
    /**
     * Set by onShow and cleared by onHideInvisible; isViewShown reports false while it is clear.
     */
    public boolean childVisibilityDispatched;
    /**
     * Lets onFirstShown run once per view; onDestroyView resets it, and onResume only re-shows
     * once it is set.
     */
    public boolean firstShown;
    public boolean pendingRefresh;
    /**
     * True from onActivityCreated until onDestroyView; setUserVisibleHint only changes visibility
     * while it holds.
     */
    public boolean viewCreated;
    public FragmentShowHideListener visibilityListener;
    /**
     * The last state handled by onVisibilityChanged; a call with the same value does nothing.
     */
    public boolean visibleToUser;

    private final void onVisibilityChanged(boolean shown) {
        if (shown) {
            Fragment mParentFragment = getParentFragment();
            if ((mParentFragment instanceof BaseVisibilityFragment) && !((BaseVisibilityFragment) mParentFragment).visibleToUser) {
                return;
            }
        }
        if (this.visibleToUser == shown) {
            return;
        }
        // Set before the children are told, because each child's show check above reads this
        // fragment's flag. Dispatching first would make every child refuse to show.
        this.visibleToUser = shown;
        // Showing runs onFirstShown once, then onShow, onShowVisible, onPageResume and the
        // children. Hiding tells the children first, then runs onHideInvisible and onPagePause.
        if (shown) {
            if (!this.firstShown) {
                this.firstShown = true;
                onFirstShown();
            }
            onShow();
            onShowVisible();
            onPageResume();
            dispatchChildVisibility(true);
            return;
        }
        dispatchChildVisibility(false);
        onHideInvisible();
        onPagePause();
    }

    private final void dispatchChildVisibility(boolean visible) {
        if (!isAdded()) {
            return;
        }
        // Only children that are not hidden and carry the user-visible hint are told. The loop
        // ends at the first such child whose view is null, so children after it keep their old
        // state.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (!fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                if ((fragment instanceof BaseVisibilityFragment) && !fragment.isHidden() && fragment.getUserVisibleHint()) {
                    BaseVisibilityFragment baseVisibilityFragment = (BaseVisibilityFragment) fragment;
                    if (baseVisibilityFragment.getView() == null) {
                        return;
                    }
                    baseVisibilityFragment.onVisibilityChanged(visible);
                }
            }
        }
    }

    public static boolean isAutoScrollEnabled(String str) {
        return AutoScrollServiceImpl.getInstance().isScrollEnabledFor(str);
    }

    public static String getAutoScrollMode() {
        return AutoScrollServiceImpl.getInstance().getScrollMode();
    }

    @Override
    public void clearViewCache() {
        HashMap map = this._$_findViewCache;
        if (map != null) {
            map.clear();
        }
    }

    /**
     * Returns null when no ability of the type is found, after logging the lookup; the cast to K
     * is unchecked.
     */
    public final <K extends BaseApi> K getAbility(Class<K> cls) {
        BaseApi ability = this.abilityHolder.findService(cls);
        if (ability == null) {
            AbilityLogger.log("ability_refactor", toString(), "found_no_upper_ability", "");
        }
        return (K) ability;
    }

    public final <K extends BaseApi> List<K> getAbilities(Class<K> cls) {
        return this.abilityHolder.findServices(cls);
    }

    public final String getAbilityValue(String str) {
        return this.abilityHolder.getParam(str);
    }

    /**
     * Subclasses return the abilities to register; null means none and becomes an empty map in
     * onCreate.
     */
    public Map<Class<? extends BaseApi>, BaseApi> createAbilities() {
        return null;
    }

    public void onFirstShown() {
    }

    public void onShow() {
        this.childVisibilityDispatched = true;
        FragmentShowHideListener stateListener5 = this.visibilityListener;
        if (stateListener5 != null) {
            stateListener5.onStart();
        }
    }

    /**
     * True while onShow is the latest hook run and the view's parent is not GONE. A missing view,
     * or a parent that is not a View, counts as shown.
     */
    public final boolean isViewShown() {
        if (this.childVisibilityDispatched) {
            View view = getView();
            ViewParent parent = view != null ? view.getParent() : null;
            if (!(parent instanceof View)) {
                parent = null;
            }
            View view2 = (View) parent;
            if (view2 == null || view2.getVisibility() != View.GONE) {
                return true;
            }
        }
        return false;
    }

    public void onHideInvisible() {
        this.childVisibilityDispatched = false;
        FragmentShowHideListener stateListener5 = this.visibilityListener;
        if (stateListener5 != null) {
            stateListener5.onStop();
        }
    }

    public final void putStringAbility(String str, String str2) {
        this.abilityHolder.putParam(str, str2);
    }

    public final void putUriAbility(String str, Uri uri) {
        this.abilityHolder.putFromUri(str, uri);
    }

    public final void putJsonAbility(String str, JSONObject object) {
        this.abilityHolder.putJson(str, object);
    }

    @Override
    public View findViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // Without a view nothing is cached, so a call made once the view exists searches again.
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View found = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), found);
        return found;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.viewCreated = true;
        // The first chance to report visibility once the view exists; a hint given earlier was
        // only stored and is read back here.
        if (!isHidden() && getUserVisibleHint()) {
            onVisibilityChanged(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Abilities are registered and their lifecycle started before super.onCreate runs. The
        // LinkedHashMap copy keeps the given map's iteration order.
        FeedSource feedSource = this.abilityHolder;
        Map<Class<? extends BaseApi>, BaseApi> abilities = createAbilities();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        if (abilities != null) {
            linkedHashMap.putAll(abilities);
        }
        feedSource.addServices(linkedHashMap);
        this.abilityHolder.lifecycle.start();
        super.onCreate(savedInstanceState);
        this.pendingRefresh = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.pendingRefresh = false;
        if (shouldTrackLifecycle()) {
            AppEventCenter.INSTANCE.get().removeListener(this);
        }
        this.abilityHolder.lifecycle.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCreated = false;
        this.firstShown = false;
        this.pendingRefresh = false;
        clearViewCache();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onVisibilityChanged(false);
        } else {
            onVisibilityChanged(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides only a fragment currently shown with the hint set; onResume brings it back.
        if (this.visibleToUser && getUserVisibleHint()) {
            onVisibilityChanged(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped before the first show, which is left to onActivityCreated or setUserVisibleHint;
        // afterwards it re-shows a page that onPause hid.
        if (this.firstShown && !isHidden() && !this.visibleToUser && getUserVisibleHint()) {
            onVisibilityChanged(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!shouldTrackLifecycle()) {
            AppEventCenter.INSTANCE.get().addListener(this);
        }
    }

    @Override
    public void onStop() {
        if (!shouldTrackLifecycle()) {
            AppEventCenter.INSTANCE.get().removeListener(this);
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.pendingRefresh = true;
        if (shouldTrackLifecycle()) {
            AppEventCenter.INSTANCE.get().addListener(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Before the view exists only the superclass records the hint; onActivityCreated acts on
        // it later.
        if (this.viewCreated) {
            if (visible) {
                if (!this.visibleToUser) {
                    onVisibilityChanged(true);
                    return;
                }
                return;
            }
            if (this.visibleToUser) {
                onVisibilityChanged(false);
            }
        }
    }

    @Override
    public void onResult(KeyValuePair event) {
    }

    /** Runs after onShow each time the page becomes visible to the user. */
    public void onShowVisible() {
    }

    /** Runs each time the page becomes visible; the feed starts playing here. */
    public void onPageResume() {
    }

    /** Runs each time the page stops being visible; the feed pauses here. */
    public void onPagePause() {
    }

    /**
     * True registers this fragment with AppEventCenter from onViewCreated to onDestroy; false
     * registers it from onStart to onStop instead.
     */
    public boolean shouldTrackLifecycle() {
        return true;
    }

    public final void notifyActivityVisibility(boolean visible) {
        FragmentActivity activity = getActivity();
        // Forwards only when the host activity implements ActivityVisibilityHandler; otherwise the
        // call does nothing.
        ActivityVisibilityHandler handler = activity instanceof ActivityVisibilityHandler ? (ActivityVisibilityHandler) activity : null;
        if (handler != null) {
            handler.onFragmentVisibilityChanged(visible);
        }
    }
}
