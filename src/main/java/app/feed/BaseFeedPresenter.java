/*
 * Base for presenters attached to a feed view holder. The constructor registers the presenter as a
 * view-state listener on the holder and builds a status holder from the holder's context;
 * components, parameters, the activity and the offline scene are all looked up through it. The
 * presenter can hide the views a subclass lists in getVisibleViews and save their visibility by
 * view id, so restoreViews can put them back. A non-empty savedVisibility map is what marks it as
 * hidden. Lifecycle callbacks are empty hooks, and onDestroy passes any extra components to the
 * status holder before destroying its delegate.
 */
package app.feed;

import android.app.Activity;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseFeedPresenter implements ViewStateCallback {
    public Aweme aweme;
    /**
     * Keyed by view id. It is filled only while hidden and cleared on restore, so isHidden reads
     * its emptiness.
     */
    public final Map<Integer, Integer> savedVisibility;
    public final BaseViewHolder holder;
    public final DelegatingStatusHolderAlt statusHolder;

    /**
     * Empty by default, so hiding and restoring change no views until a subclass supplies some.
     */
    public List<View> getVisibleViews() {
        return EmptyList.INSTANCE;
    }

    public void hideViews(boolean gone) {
        // Returning early when already hidden keeps a second call from overwriting the saved
        // visibilities with the hidden state.
        if (isHidden()) return;
        // Only currently visible views are collected, so views that are already invisible or gone
        // are neither saved nor restored.
        Collection<View> visibleViews = new ArrayList<>();
        for (View view : getVisibleViews()) {
            if (view.getVisibility() == View.VISIBLE) {
                visibleViews.add(view);
            }
        }
        for (View view : visibleViews) {
            // Two views with the same id share one entry, and the later one overwrites it.
            savedVisibility.put(view.getId(), view.getVisibility());
            view.setVisibility(gone ? View.GONE : View.INVISIBLE);
        }
        // If no listed view was visible, nothing is saved, so isHidden stays false even though
        // onHide2 still runs.
        onHide2();
    }

    public void restoreViews() {
        // Only views with a saved entry are restored. The map is cleared last, after onRestore, so
        // isHidden still returns true inside onRestore.
        if (!isHidden()) return;
        for (View view : getVisibleViews()) {
            Integer saved = savedVisibility.get(view.getId());
            if (saved != null) {
                view.setVisibility(saved);
            }
        }
        onRestore();
        savedVisibility.clear();
    }

    /**
     * True only for a non-ad item whose author AdHelper.isAdFakeAuthor accepts; handleBlockedClick
     * uses this to decide whether to show its toast.
     */
    public boolean canShow(Aweme aweme) {
        return !aweme.isAd() && AdHelper.isAdFakeAuthor(aweme);
    }

    public void onRestore() {}
    public void onHide2() {}

    /**
     * Registers this presenter on the holder before savedVisibility and statusHolder are assigned.
     */
    public BaseFeedPresenter(BaseViewHolder holder) {
        this.holder = holder;
        holder.listeners.addListener(this);
        this.savedVisibility = new LinkedHashMap();
        BaseContextData baseContextData = holder.context;
        statusHolder = new DelegatingStatusHolderAlt(baseContextData);
    }

    public final <T extends BaseApi> T getComponent(Class<T> cls) {
        return statusHolder.findService(cls);
    }

    /**
     * Runs a FeedBindDurationTask with the given name, duration and the page's enter_from
     * parameter on the app-log executor.
     */
    public final void reportEvent(String str, long j) {
        String param = statusHolder.getParam("enter_from");
        TaskExecutor.execute(new FeedBindDurationTask(str, j, param), AppLogEventTracker.getExecutor(), null);
    }

    public void setAweme(Aweme aweme) {
        this.aweme = aweme;
    }

    /**
     * Null by default; onDestroy treats null as having no extra components.
     */
    public Map<Class<? extends BaseApi>, BaseApi> getExtraComponents() {
        return null;
    }

    public final Activity getActivity() {
        return ActivityResolver.getActivity(statusHolder.getContext());
    }

    public final String getParam(String str) {
        return statusHolder.getParam(str);
    }

    /** The page this presenter's item is shown in, as the offline-mode check reads it. */
    public final PageArgs getOfflineScene() {
        return statusHolder;
    }

    /**
     * Returns true when the toast was shown, telling the caller the click was consumed. Returns
     * false for a null item or one that canShow rejects.
     */
    public final boolean handleBlockedClick(View v, Aweme aweme) {
        if (aweme == null) return false;
        if (canShow(aweme)) {
            AnchoredPopupToastBuilder toast = new AnchoredPopupToastBuilder(v);
            toast.setTextRes(R.string.ce6);
            toast.show();
            return true;
        }
        return false;
    }

    @Override public void onPause() {}
    @Override public void onHide() {}

    public void onPrepare() {}

    public void onHiddenChanged(boolean hidden) {}

    @Override public void onShow() {}
    @Override public void onResume() {}

    public final boolean isHidden() {
        return !savedVisibility.isEmpty();
    }

    @Override
    public final void onDestroy() {
        // Copying into a fresh map means addServices always gets a map, empty when there are no
        // extra components.
        BaseContextData serviceRegistry = statusHolder;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Map<Class<? extends BaseApi>, BaseApi> extraComponents = getExtraComponents();
        if (extraComponents != null) {
            linkedHashMap.putAll(extraComponents);
        }
        serviceRegistry.addServices(linkedHashMap);
        // The delegate is destroyed only after the services have been added.
        statusHolder.delegate.onDestroy();
    }
}
