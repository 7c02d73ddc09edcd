/*
 * Hosts the discover Lynx page in a fragment and turns host lifecycle and search callbacks into
 * named page events. onPause, onResume and logEvent each build an event and pass it to the
 * LynxPageProxy from getStatusBinder. While the proxy is not released, the event is queued in
 * pendingEvents and replaces any queued event with the same name. Once the proxy is released, the
 * event goes straight to its lynxHost. onResult routes search callbacks from the page, onCreate
 * and onDestroy pair the bottom-bar listeners on the event bus, and findChildView keeps a lookup
 * cache that onDestroyView empties.
 */
package app.feed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DiscoverFragment extends BaseLynxFragment implements PanelEventSink {

    public DiscoverHeader header;

    /**
     * Native search field; onResult copies the page's "search_edit_input" value into it when the
     * field is set.
     */
    public EditText searchInput;

    /** The Lynx view the page rendered into, once created. */
    public LynxViewRef pageState;

    /**
     * Lookup cache for findChildView, keyed by boxed view id; it is created lazily and emptied by
     * clearViewCache.
     */
    public HashMap viewCache;

    /**
     * Starts true so that only the first logEvent call on this instance sends "discover_ready".
     */
    public boolean pendingReady = true;

    /**
     * Both listeners are final, so onDestroy unregisters exactly the instances that onCreate
     * registered.
     */
    public final TypeSwitchedJsEventHandler hideBottomBarListener = new TypeSwitchedJsEventHandler(this, 18);
    public final TypeSwitchedJsEventHandler showBottomBarListener = new TypeSwitchedJsEventHandler(this, 19);


    @Override
    public void onResult(KeyValuePair e) {
        super.onResult(e);
        String key = e.key;
        // The hash picks a case and equals confirms the key; a key matching neither name is
        // ignored after super.onResult has handled it.
        switch (key.hashCode()) {
            case -398401522:
                if (key.equals("search_btn_click")) {
                    // Sends "general_search" with an empty record straight to the Lynx view,
                    // bypassing the pending-event queue used by the other events.
                    HashMap location = new LinkedHashMap();
                    AdPageEvent event = EventFactory.newRecord("general_search", location);
                    super.lynxView.onEvent(event);
                }
                break;
            case 15880268:
                if (key.equals("search_edit_input")) {
                    Object keyword = e.value;
                    // A non-String value becomes null, which setText shows as an empty field.
                    String it = keyword instanceof String ? (String) keyword : null;

                    // If searchInput was never assigned, the keyword is dropped.
                    TextView textView = this.searchInput;
                    if (textView != null) {
                        textView.setText(it);
                    }
                }
        }

    }

    @Override
    public void logEvent(Map<String, ? extends Object> data) {
        // Null data, or a missing or non-Long click_time, gives a start time of 0; for example, an
        // Integer 1200 is not a Long and also yields 0.
        Object clickTime = data != null ? data.get("click_time") : null;
        Long startTime = clickTime instanceof Long ? (Long) clickTime : null;
        long clickStartTime = startTime != null ? startTime : 0L;

        PageVisibilityTracker.update(PageVisibilityTracker.defaultPage);
        // Example: a first call with click_time 1200L produces discover_ready with
        // click_start_time 1200; every later call skips this block.
        if (pendingReady) {
            pendingReady = false;
            LynxPageProxy proxy = getStatusBinder();
            Map location = new LinkedHashMap();
            location.put("click_start_time", clickStartTime);
            AdPageEvent event = EventFactory.newRecord("discover_ready", location);
            if (!proxy.released) {
                // Until the page is ready, keep only the latest event of each name
                Iterator<AdPageEvent> iterator = proxy.pendingEvents.iterator();
                while (iterator.hasNext()) {
                    AdPageEvent pending = iterator.next();
                    // Only the first event with a matching name is removed and the new one goes to
                    // the end, so each name stays queued at most once as long as every add goes
                    // through this check.
                    if (TextUtils.equals(event.getName(), pending.getName())) {
                        iterator.remove();
                        break;
                    }
                }
                proxy.pendingEvents.add(event);
            } else {
                LynxViewBase host = proxy.lynxHost;
                // A released proxy with no host drops the event.
                if (host != null) {
                    host.getLabel();
                }

                host = proxy.lynxHost;
                if (host != null) {
                    host.onEvent(event);
                }
            }
        }

        if (CameraAabDownloadConfig.isDownloadStrategyThree()) {
            DeferredInitializer.leaveFeedIfBlocked();
        }

        Object searchWordValue = data != null ? data.get("discover_search_word") : null;
        String searchWord = searchWordValue instanceof String ? (String) searchWordValue : null;
        // Null data, or a missing or non-String word, gives "" and nothing further is sent.
        if (searchWord == null) {
            searchWord = "";
        }

        if (searchWord.length() > 0) {
            Object enterFromValue = data != null ? data.get("discover_enter_from") : null;
            // Example: data {"discover_search_word":"cats","discover_enter_from":7} sends
            // type_and_search with keyword "cats" and enter_from "", because 7 is not a String.
            Object enterFrom = enterFromValue instanceof String ? enterFromValue : "";

            LynxPageProxy proxy = getStatusBinder();
            Map location = new LinkedHashMap();
            location.put("keyword", searchWord);
            location.put("enter_from", enterFrom);
            AdPageEvent event = EventFactory.newRecord("type_and_search", location);
            if (!proxy.released) {
                Iterator<AdPageEvent> iterator = proxy.pendingEvents.iterator();
                while (iterator.hasNext()) {
                    AdPageEvent pending = iterator.next();
                    if (TextUtils.equals(event.getName(), pending.getName())) {
                        iterator.remove();
                        break;
                    }
                }
                proxy.pendingEvents.add(event);
                // After queueing, the method returns here; the direct dispatch below runs only
                // when the proxy is released.
                return;
            }

            LynxViewBase host = proxy.lynxHost;
            if (host != null) {
                host.getLabel();
            }

            host = proxy.lynxHost;
            if (host != null) {
                host.onEvent(event);
            }
        }

    }

    @Override
    public String getPageName2() {
        // Starts from the resolved discover URL; appendQueries receives an empty entrance list.
        Uri.Builder builder = Uri.parse(LynxUrlResolver.INSTANCE.resolveUrl(UrlKey.DISCOVER)).buildUpon();
        ProfileMenuBuilder.INSTANCE.appendQueries(builder, Collections.<EntranceInfo>emptyList());
        String url = builder.build().toString();

        // These two parameters are added after the base query, and a HashMap gives them no fixed
        // iteration order.
        Map<String, String> params = new HashMap<>(4);
        params.put("cancel_discover_req", String.valueOf(CancelDiscoverRequestConfig.getValue()));
        params.put("enter_from", "discovery");
        return UrlFactory.appendQueryParams(url, params);
    }


    @Override
    public String getPageName() {
        return "discover";
    }


    @Override
    public BaseVisibilityFragment getTracker() {
        // Visibility tracking for this page is done by the fragment itself.
        return this;
    }

    @Override
    public void clearViewCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }

    }


    @Override
    public void onShowVisible() {
        super.onShowVisible();
        notifyActivityVisibility(true);
    }

    @Override
    public View findChildView(int id) {
        // Created on the first lookup, so the cache exists only after findChildView has run once.
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        // A cached null counts as a miss, so an id that is not found is searched again on every
        // call.
        if (view == null) {
            View root = this.getView();
            // Before the view exists, or after it is destroyed, there is no root, so null is
            // returned and nothing is cached.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and removed in onDestroy, so the listeners stay active for the
        // whole fragment lifetime, including while its view is destroyed.
        EventBus.register("hide_bottom_bar", hideBottomBarListener);
        EventBus.register("show_bottom_bar", showBottomBarListener);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister("hide_bottom_bar", hideBottomBarListener);
        EventBus.unregister("show_bottom_bar", showBottomBarListener);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy; clearing the cache makes the next
        // lookup search the new root.
        clearViewCache();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing posts DiscoverShow with the current time and makes discover the default feed
        // scene; hiding posts DiscoverHide and leaves the scene unchanged.
        if (!hidden) {
            long currentTimeMillis = System.currentTimeMillis();
            EventBus.post(new AdEvent("DiscoverShow", currentTimeMillis, null));
            FeedLaunchState.defaultScene = FeedScene.DISCOVER;
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            EventBus.post(new AdEvent("DiscoverHide", currentTimeMillis, null));
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        LynxPageProxy proxy = getStatusBinder();
        Map location = new LinkedHashMap();
        // viewDisappeared carries an empty record, and it replaces any earlier viewDisappeared
        // still queued.
        AdPageEvent event = EventFactory.newRecord("viewDisappeared", location);
        if (proxy.released) {
            LynxViewBase host = proxy.lynxHost;
            if (host != null) {
                host.getLabel();
            }

            host = proxy.lynxHost;
            if (host != null) {
                host.onEvent(event);
            }
            return;
        }

        Iterator<AdPageEvent> iterator = proxy.pendingEvents.iterator();
        while (iterator.hasNext()) {
            AdPageEvent pending = iterator.next();
            if (TextUtils.equals(event.getName(), pending.getName())) {
                iterator.remove();
                break;
            }
        }
        proxy.pendingEvents.add(event);

    }


    @Override
    public void onResume() {
        super.onResume();
        // A fragment that resumes while hidden does not claim the discover scene.
        if (!isHidden()) {
            FeedLaunchState.defaultScene = FeedScene.DISCOVER;
        }

        LynxPageProxy statusBinderLet = getStatusBinder();
        HashMap statusRecord = new LinkedHashMap();
        // Example while the proxy is not released: the queue [viewAppeared, viewDisappeared]
        // becomes [viewDisappeared, viewAppeared], because the older viewAppeared is removed and
        // the new one is appended.
        AdPageEvent statusEvent = EventFactory.newRecord("viewAppeared", statusRecord);
        if (statusBinderLet.released) {
            LynxViewBase host = statusBinderLet.lynxHost;
            if (host != null) {
                host.getLabel();
            }

            host = statusBinderLet.lynxHost;
            if (host != null) {
                host.onEvent(statusEvent);
            }
            return;
        }

        Iterator<AdPageEvent> iterator = statusBinderLet.pendingEvents.iterator();
        while (iterator.hasNext()) {
            AdPageEvent pending = iterator.next();
            if (TextUtils.equals(statusEvent.getName(), pending.getName())) {
                iterator.remove();
                break;
            }
        }
        statusBinderLet.pendingEvents.add(statusEvent);

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView and lynxView come from the base class and must already be set at this point;
        // the callback keeps a reference to this fragment.
        rootView.setVisibility(View.VISIBLE);
        super.lynxView.setViewCallback(new SearchViewCallback(this));
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only gaining visibility changes the scene; losing it leaves the scene as it is.
        if (isVisibleToUser) {
            FeedLaunchState.defaultScene = FeedScene.DISCOVER;
        }

    }

}
