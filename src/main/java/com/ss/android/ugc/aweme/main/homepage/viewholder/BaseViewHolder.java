/*
 * Base for feed item holders. The given FeedContext is wrapped in a DelegatingStatusHolder, and
 * service lookup, string params, the activity and the Android context all go through it. Calls are
 * expected in the order constructor, init, then bind and attach or detach as the item moves. init
 * registers the subclass's extra components, initialises the services and hooks a lazily built
 * PageLifecycleObserver onto the data source's lifecycle. When that lifecycle is destroyed, the
 * observer unhooks itself, clears the view-state listeners and releases the services.
 */
package com.ss.android.ugc.aweme.main.homepage.viewholder;

import androidx.lifecycle.LifecycleObserver;
import app.feed.BaseApi;
import app.feed.BaseContextData;
import app.feed.DelegatingStatusHolder;
import app.feed.FeedContext;
import app.feed.FeedEvent;
import app.feed.FeedPanelHost;
import app.feed.FeedType;
import app.feed.KeyValuePair;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import app.feed.LazyFactory;
import app.feed.LazyInitializer;
import app.feed.LazyFactoryValue;
import app.feed.ViewStateListenerRegistry;
import app.feed.KeyValueEventCallback;
import app.feed.ViewStateCallback;

import android.app.Activity;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseViewHolder implements LifecycleObserver, KeyValueEventCallback {
    public boolean attached;
    public Aweme aweme;
    /**
     * Built on first getValue inside init, so a holder that never reaches init never creates an
     * observer; init casts it to PageLifecycleObserver, so the factory must produce one.
     */
    public final LazyFactoryValue lifecycleObserver;
    public final ViewStateListenerRegistry listeners;
    /**
     * Stays -1 until bind stores the adapter position.
     */
    public int position = -1;
    public final DelegatingStatusHolder context;

    /** The Android context the holder's service context resolves to. */
    public android.content.Context getContext() {
        return context.getContext();
    }

    public abstract View getView();

    /**
     * Lifecycle observer tied to its enclosing holder; only onDestroy does anything, and it tears
     * down what init set up.
     */
    public final class PageLifecycleObserver implements DefaultLifecycleObserver {
        public BaseViewHolder owner = BaseViewHolder.this;

        @Override
        public void onStart(LifecycleOwner lifecycleOwner) {
        }

        @Override
        public void onStop(LifecycleOwner lifecycleOwner) {
        }

        @Override
        public void onCreate(LifecycleOwner lifecycleOwner) {
        }

        @Override
        public void onResume(LifecycleOwner lifecycleOwner) {
        }

        @Override
        public void onPause(LifecycleOwner lifecycleOwner) {
        }

        @Override
        public final void onDestroy(LifecycleOwner lifecycleOwner) {
            // Removing itself first stops further callbacks; clearing listeners afterwards means
            // later attach or detach calls notify nobody.
            lifecycleOwner.getLifecycle().removeObserver(this);
            BaseViewHolder baseViewHolder = this.owner;
            baseViewHolder.listeners.listeners.clear();
            baseViewHolder.context.services.release();
        }
    }

    @Override
    public void onResult(KeyValuePair keyValuePair) {
    }

    public void bind(Aweme aweme, int i) {
        this.aweme = aweme;
        this.position = i;
    }

    public void onPause() {
    }

    /**
     * The holder's root view. VideoViewHolder overrides it.
     */
    public View getItemView() {
        return getView();
    }

    public void onEvent(FeedEvent<Object> event) {
    }

    public void onPageVisible() {
    }

    /** The page's views are gone; holders drop what they hold for their views. */
    public void onViewDestroyed() {
    }

    public void onPageInvisible() {
    }

    public void onViewInit() {
    }

    /**
     * Subclasses return extra services to register in init; null means none.
     */
    public Map<Class<? extends BaseApi>, BaseApi> getExtraComponents() {
        return null;
    }

    /**
     * Reads a named param from the holder's context, not an Android string resource.
     */
    public final String getString(String str) {
        return this.context.getParam(str);
    }

    public final Activity getActivity() {
        return this.context.getNavigator();
    }

    public final FeedType getFeedType() {
        // With no FeedPanelHost registered the feed type is null, so isRecommendFeed and
        // isDetailFeed both return false.
        FeedPanelHost feedPanelHost = this.context.findService(FeedPanelHost.class);
        if (feedPanelHost != null) {
            return feedPanelHost.getPanel();
        }
        return null;
    }

    public final boolean isRecommendFeed() {
        return getFeedType() == FeedType.RECOMMEND_FEED;
    }

    public final boolean isDetailFeed() {
        return getFeedType() == FeedType.DETAIL_FEED;
    }

    public final <K extends BaseApi> K getComponent(Class<K> cls) {
        return this.context.findService(cls);
    }

    public void onAttach(BaseViewHolder baseViewHolder, int i) {
        // Sets the flag before notifying, so listeners calling back into the holder see it
        // attached; each registered listener gets onShow.
        this.attached = true;
        Iterator<ViewStateCallback> iterator = this.listeners.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onShow();
        }
    }

    public void onDetach() {
        // Clears the flag, then calls onHide on each listener.
        this.attached = false;
        Iterator<ViewStateCallback> iterator = this.listeners.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onHide();
        }
    }

    public BaseViewHolder(FeedContext feedContext) {
        this.context = new DelegatingStatusHolder(feedContext);
        this.lifecycleObserver = LazyFactory.create(new LazyInitializer(this, 461));
        this.listeners = new ViewStateListenerRegistry();
    }

    public void init() {
        BaseContextData baseContextData = this.context;
        // An empty map is still passed to addServices when there are no extras; LinkedHashMap
        // keeps the subclass's insertion order.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Map extraComponents = getExtraComponents();
        if (extraComponents != null) {
            linkedHashMap.putAll(extraComponents);
        }
        baseContextData.addServices(linkedHashMap);
        // Services are initialised only after the extras are added, so those extras are part of
        // the initialised set.
        this.context.services.init();
        LifecycleOwner dataSource = this.context.getDataSource();
        // Lifecycle observation is skipped when the data source or its lifecycle is null, and then
        // the teardown in PageLifecycleObserver.onDestroy never runs.
        if (dataSource != null) {
            Lifecycle lifecycle = dataSource.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver((PageLifecycleObserver) this.lifecycleObserver.getValue());
            }
        }
        Iterator<ViewStateCallback> iterator = this.listeners.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onDestroy();
        }
    }

    public void onStart() {
        Iterator<ViewStateCallback> iterator = this.listeners.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onPause();
        }
    }

    public void onStop() {
        Iterator<ViewStateCallback> iterator = this.listeners.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onResume();
        }
    }
}
