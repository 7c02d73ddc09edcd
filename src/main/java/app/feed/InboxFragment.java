/*
 * Hosts the inbox Lynx page. If onAttach has a context, it builds and loads the page view at once
 * (embedded mode) and bindLynxView only places it; otherwise bindLynxView inflates the view from a
 * ViewStub and loads it there. loadWebView binds the view to the proxy from getStatusBinder,
 * builds the load URL from creation time, flags and extra params, then starts the load. Show and
 * hide toggle the view model's loading flag and send page_show or page_hide through the proxy's
 * queue-or-dispatch path. For logged-out users, onViewCreated shows a login guide with an account
 * listener that onDestroyView removes.
 */
package app.feed;

import Y.ChangeObserver;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.push.interaction.PushService;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class InboxFragment extends BaseLynxFragment {

    public String pageLabel;

    public boolean firstLoad = true;
    public int lastState = -1;

    /**
     * Set to the current wall-clock time just before each loadPage call in loadWebView.
     */
    public long loadStartTime;
    /**
     * True only after onAttach has built the view with a non-null context; bindLynxView then moves
     * that view instead of inflating the stub.
     */
    public boolean embedded;

    /**
     * Non-null only while a logged-out view is alive; onDestroyView unregisters it and resets it
     * to null.
     */
    public ForegroundListener accountListener;

    public LinearLayout guideLayout;

    public HashMap viewCache;

    /**
     * These are query keys that loadWebView sets to enabledFlagValue "1" when their conditions
     * hold.
     */
    public final String prefetchFlagKey = "enable_api_prefetch";
    public final String dmFlagKey = "enable_dm";
    public final String enabledFlagValue = "1";

    /**
     * Lazy, so getInboxGroupListener returns the same subscriber to both register and unregister.
     */
    public final LazyFactoryValue inboxEventListener = LazyFactory.create(new LazyInitializer(this, 442));

    public final LazyFactoryValue inboxViewModelLazy = LazyFactory.create(new LazyInitializer(this, 443));

    public final ChangeObserver inboxStateListener = new ChangeObserver(this, 381);

    public final HybridContainerCallback pageHandler = new HybridContainerCallback(this);

    public final InboxLynxLoadCallback webViewCallback = new InboxLynxLoadCallback(this);

    private void loadWebView(DialogContentView sl) {
        LynxPageProxy statusBinder = getStatusBinder();
        // The proxy's lynxHost becomes this view before loading, so later dispatches from the
        // proxy reach it.
        statusBinder.setLynxHost(sl);
        Map<String, Object> map = UserNetworkParams.buildAccountParams(sl.getContext());
        // Account params are applied only when non-null.
        if (map != null) {
            sl.setInitData(map);
        }

        Map<String, String> queryParams = new LinkedHashMap<>();
        queryParams.put("page_create_time", String.valueOf(createdTime));
        // Only setting value 2 turns on prefetch; any other value leaves the key out.
        if (InboxPreloadSetting.getValue() == 2) {
            queryParams.put(prefetchFlagKey, enabledFlagValue);
        }

        if (IMServiceFacade.INSTANCE.isDmSupported() && !IMServiceFacade.INSTANCE.isDmBlocked()) {
            queryParams.put(dmFlagKey, enabledFlagValue);
        }

        // Added last, so extra params with the same key overwrite the values above; the
        // LinkedHashMap keeps insertion order. Example: setting 2 and DM available with no extras
        // give page_create_time, enable_api_prefetch=1, enable_dm=1, in that order.
        queryParams.putAll(ExtraParams.params);
        String loadUrl = UrlFactory.appendQueryParams(getPageName2(), queryParams);
        loadStartTime = System.currentTimeMillis();
        LynxPageProxy proxy = getStatusBinder();
        // The delegate is set before loadPage, so it is in place before loading starts.
        proxy.delegate = pageHandler;
        sl.loadPage(loadUrl, null, webViewCallback, proxy, false);
    }

    private final EventBusSubscriber getInboxGroupListener() {
        return (EventBusSubscriber) inboxEventListener.getValue();
    }

    @Override
    public void bindLynxView(View anyView) {
        // The view already loaded in onAttach is detached from any earlier parent, because
        // Android's addView throws for a child that still has one. It is then inserted first with
        // height 0 and weight 1, so it fills the remaining space.
        if (embedded) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0F);
            if (super.lynxView.getParent() != null) {
                ViewParent parent = super.lynxView.getParent();
                ViewGroup it = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (it != null) {
                    it.removeView(super.lynxView);
                }
            }

            ((ViewGroup) anyView.findViewById(R.id.c4j)).addView(super.lynxView, 0, layoutParams);
        } else {
            // The stub must inflate to a DialogContentView or the cast fails; the page loads here
            // because onAttach returned early without loading it.
            View inflated = ((ViewStub) anyView.findViewById(R.id.bq6)).inflate();
            Objects.requireNonNull(inflated, "");
            super.lynxView = (DialogContentView) inflated;
            loadWebView((DialogContentView) inflated);
        }

    }


    @Override
    public String getPageName2() {
        // No query parameters are added here; loadWebView appends them to this URL.
        return LynxUrlResolver.INSTANCE.resolveUrl(UrlKey.INBOX);
    }

    public final InboxGroupViewModel getInboxViewModel() {
        return (InboxGroupViewModel) inboxViewModelLazy.getValue();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onFirstShown() {
        super.onFirstShown();
        PageTracker.initEmojiCompat();
        PageTracker.loadEmojiCompat("inbox");
    }

    @Override
    public void onShowVisible() {
        super.onShowVisible();
        // The loading flag is posted true, and page_show carries the current time as
        // click_start_time.
        this.getInboxViewModel().loading.postValue(Boolean.valueOf(true));
        LynxPageProxy proxy = this.getStatusBinder();
        Map params = new LinkedHashMap();
        params.put("click_start_time", System.currentTimeMillis());
        AdPageEvent event = EventFactory.newRecord("page_show", params);
        if (!proxy.released) {
            // Until the page is ready, keep only the latest event of each name
            Iterator<AdPageEvent> iterator = proxy.pendingEvents.iterator();
            while (iterator.hasNext()) {
                AdPageEvent pending = iterator.next();
                if (TextUtils.equals(event.getName(), pending.getName())) {
                    iterator.remove();
                    break;
                }
            }
            proxy.pendingEvents.add(event);
        } else {
            LynxViewBase host = proxy.lynxHost;
            if (host != null) {
                host.getLabel();
            }

            host = proxy.lynxHost;
            if (host != null) {
                host.onEvent(event);
            }
        }

        this.notifyActivityVisibility(true);
    }

    @Override
    public void onHideInvisible() {
        super.onHideInvisible();
        // Mirrors onShowVisible: it posts loading false and sends page_hide, but does not call
        // notifyActivityVisibility.
        this.getInboxViewModel().loading.postValue(Boolean.valueOf(false));
        LynxPageProxy proxy = getStatusBinder();
        Map params = new LinkedHashMap();
        params.put("click_start_time", System.currentTimeMillis());
        AdPageEvent event = EventFactory.newRecord("page_hide", params);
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

        // If the proxy is not released, any earlier queued page_hide is dropped and this one is
        // appended.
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
    public View findChildView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        // A cached null counts as a miss and is searched again; with no root view, null is
        // returned and nothing is cached.
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without a context, no view is built, embedded stays false, and bindLynxView falls back
        // to the stub.
        if (context == null) {
            return;
        }

        DialogContentView sl = new DialogContentView(context, null, 6);
        sl.setBackgroundColor(ContextCompatUtils.getColor(context, R.color.n9));
        super.lynxView = sl;
        embedded = true;
        // Loading starts at attach time, before any view hierarchy exists to hold the view.
        loadWebView(sl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.register("im_inbox_group", getInboxGroupListener());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout depends on the push-permission guide experiment group; either one is inflated
        // without being attached to the container.
        return PushService.createIPushApibyMonsterPlugin(false).isInPushPermissionGuideExpGroup()
                ? inflater.inflate(R.layout.a0n, container, false) : inflater.inflate(R.layout.a0m, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same lazy instance that onCreate registered.
        EventBus.unregister("im_inbox_group", getInboxGroupListener());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // accountListener is set only on the logged-out path of onViewCreated.
        if (accountListener != null) {
            AccountManager.getAccountService().removeLogoutListener(accountListener);
            accountListener = null;
        }

        // conversations is observed with the fragment as owner, so the observer is removed here to
        // stop updates while no view exists; the next onViewCreated observes again.
        getInboxViewModel().conversations.removeObserver(inboxStateListener);
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        IAccountService service = AccountManager.getAccountService();
        // Logged out: a login guide replaces the Lynx view, and an account
        // listener is registered. onDestroyView removes that listener.
        if (!service.isLogin()) {
            View imp = ((ViewStub) view.findViewById(R.id.c_m)).inflate();
            Objects.requireNonNull(imp, "");
            guideLayout = (LinearLayout) imp;
            ProfileEntryHelper.INSTANCE.styleProfileView(1, view);
            super.lynxView.setVisibility(View.GONE);
            ProfileEntryHelper helper = ProfileEntryHelper.INSTANCE;
            LinearLayout guideLayoutLet = guideLayout;
            Objects.requireNonNull(guideLayoutLet, "");
            List<View> validViews = new ArrayList<>();
            // Every view tagged "icon_stripe" under the guide gets the same shared click listener.
            helper.collectViewsByTag(guideLayoutLet, "icon_stripe", validViews);
            IconStripeClickListener listener = IconStripeClickListener.INSTANCE;

            for (View stripeView : validViews) {
                stripeView.setOnClickListener(listener);
            }

            View sloganView = guideLayoutLet.findViewById(R.id.c_o);
            // The slogan and login views are optional; if one is missing, it simply gets no
            // listener.
            if (sloganView != null) {
                sloganView.setOnClickListener(SloganClickListener.INSTANCE);
            }

            View rootView = guideLayoutLet.findViewById(R.id.c_l);
            if (rootView != null) {
                rootView.setOnClickListener(LoginButtonClickListener.INSTANCE);
            }

            DialogContentView lynxViewLet = (DialogContentView) super.lynxView;
            LinearLayout guideLayoutRef = guideLayout;
            LazyInitializer onLogin = new LazyInitializer(this, 444);
            // Keeping the listener in accountListener lets onDestroyView remove it; the listener
            // holds the Lynx view, the guide and a login callback.
            service.addForegroundListener(accountListener = new ViewRemovalRunnable(lynxViewLet, guideLayoutRef, this, onLogin));
        }

        // Runs for both logged-in and logged-out users.
        rootView.setVisibility(View.VISIBLE);
        this.getInboxViewModel().conversations.observe(this, this.inboxStateListener);
    }
}
