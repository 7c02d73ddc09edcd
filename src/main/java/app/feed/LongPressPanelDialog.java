/*
 * Full-screen bottom sheet for a long press on an Aweme. show vibrates, submits a callable to the
 * app-log executor and registers eventListener under two EventBus keys, and dismiss unregisters
 * both. onCreate fills a grid with ShareMenuBuilder items, sorted by a configured or default name
 * order. When the share type is 2, the user is logged in, the IM service is not in debug mode and
 * the item passes the private, deleted, reviewing and prohibited checks, it also attaches a
 * LongPressPanelView cached per base context and expands the sheet. Show and dismiss callbacks
 * reach the dialog itself, which forwards them to stored listeners.
 */
package app.feed;

import Y.ACallableS4S0100000_1;
import Y.ARunnableS0S0200000_1;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.api.IIMService;
import com.ss.android.ugc.aweme.im.service.IMServiceImpl;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.zhiliaoapp.musically.tg.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LongPressPanelDialog extends BottomSheetBase implements DialogInterface.OnDismissListener, DialogInterface.OnShowListener, DismissibleDialog {
    public static final LazyFactoryValue featureFlag = LazyFactory.create(StringTable.getArray(751));

    public BuilderAttributeView footerView;
    /**
     * Caller-supplied listener; the framework-level listener is always this dialog, which forwards
     * to this field from onShow.
     */
    public DialogInterface.OnShowListener userOnShowListener;
    /**
     * Caller-supplied listener, forwarded from onDismiss in the same way as userOnShowListener.
     */
    public DialogInterface.OnDismissListener userOnDismissListener;
    public final TypeSwitchedJsEventHandler eventListener;
    public DataSaverGridLayout itemGroup;
    public OverlayView overlayView;
    public TuxTextView titleView;
    public String requestId;
    public View maskView;
    public long openTimeMillis;
    public LinearLayout containerLayout;
    public ShareMenuBuilder panelHelper;
    public View closeButton;
    /**
     * True from construction; while it is true, dismiss tells the attached panel's share container
     * that the half dialog closed.
     */
    public boolean shouldNotifyOnDismiss;
    public final String enterFrom;
    /**
     * Null unless every share-panel condition in onCreate held and getActionPanel returned a view.
     */
    public LongPressPanelView actionPanel;
    public final Aweme aweme;

    public LongPressPanelDialog(Context context, Aweme aweme, String enterFrom, String str, FeedContext feedContext) {
        super(context, R.style.lj);
        this.aweme = aweme;
        this.enterFrom = enterFrom;
        this.requestId = str;
        this.shouldNotifyOnDismiss = true;
        // Created once and kept final because EventBus registration in show and unregistration in
        // dismiss must use the same instance.
        this.eventListener = new TypeSwitchedJsEventHandler(this, 29);
        // Every caller opens the dialog from a feed page, whose context is that page's PageArgs.
        this.panelHelper = new ShareMenuBuilder(this, aweme, enterFrom, this.requestId, (PageArgs) feedContext);
    }

    /**
     * Returns the panel view cached for this context's base context, or builds and caches a new
     * one. Contexts that are not a ContextThemeWrapper get null. A matching entry whose weak
     * reference was cleared is replaced by a newly built view.
     */
    private final LongPressPanelView getActionPanel(Context context) {
        if (!(context instanceof ContextThemeWrapper)) {
            return null;
        }
        // Panel views are cached per base context
        Iterator<Map.Entry<Integer, WeakReference<LongPressPanelView>>> it = DataSaverCache.getWeakViews().entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, WeakReference<LongPressPanelView>> entry = it.next();
            // The base context's hashCode is compared with each key, and the loop stops at the
            // first matching key.
            if (((ContextWrapper) context).getBaseContext().hashCode() == ((Number) entry.getKey()).intValue()) {
                LongPressPanelView cached = (LongPressPanelView) ((Reference<LongPressPanelView>) entry.getValue()).get();
                if (cached != null) {
                    return cached;
                }
                // A cleared reference ends the search, and the put below overwrites that key with
                // the newly built view.
                break;
            }
        }
        Aweme aweme = this.aweme;
        String str = this.enterFrom;
        UriCallbackImpl uriCallbackImpl = new UriCallbackImpl(this);
        LongPressPanelView longPressPanelView = new LongPressPanelView(context, aweme, str, uriCallbackImpl);
        // Only a weak reference is stored, so the cache alone does not keep the view reachable.
        DataSaverCache.getWeakViews().put(((ContextWrapper) context).getBaseContext().hashCode(), new WeakReference<>(longPressPanelView));
        return longPressPanelView;
    }

    @Override
    public final void dismiss() {
        // The closed event is sent first, while the panel is still attached and before the
        // listeners and container views are torn down.
        if (this.shouldNotifyOnDismiss) {
            LongPressPanelView longPressPanelView = this.actionPanel;
            if (!(longPressPanelView == null || longPressPanelView.shareContainer == null)) {
                longPressPanelView.shareContainer.onEvent(new LongPressHalfDialogClosedEvent());
            }
        }
        EventBus.unregister("click_more_in_long_press_panel", this.eventListener);
        EventBus.unregister("close_long_press_panel", this.eventListener);
        // Removing all views detaches the cached panel from this dialog's container.
        ViewGroup viewGroup = this.containerLayout;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            if (getWindow() != null) {
            }
        } catch (Exception unused) {
        }
        super.onCreate(bundle);
        setContentView(R.layout.y1);
        Window window2 = getWindow();
        if (window2 != null) {
            // -1 is MATCH_PARENT, so the window covers the whole screen, and the bvj sheet
            // container is made transparent.
            window2.setLayout(-1, -1);
            View findViewById = window2.findViewById(R.id.bvj);
            if (findViewById != null) {
                findViewById.setBackgroundColor(Color.TRANSPARENT);
            }
        }
        this.closeButton = findViewById(R.id.cma);
        this.overlayView = (OverlayView) findViewById(R.id.c_u);
        this.containerLayout = (LinearLayout) findViewById(R.id.bvm);
        this.maskView = findViewById(R.id.bpe);
        this.titleView = (TuxTextView) findViewById(R.id.coy);
        findViewById(R.id.cev);
        this.footerView = (BuilderAttributeView) findViewById(R.id.c_2);
        this.openTimeMillis = System.currentTimeMillis();
        // Menu items come from the ShareMenuBuilder created in the constructor with this dialog's
        // aweme, enterFrom and requestId.
        List longPressItems = this.panelHelper.getMenuItems();
        // A null configured order is replaced by an empty array, which then selects the default
        // names below.
        String[] order = (String[]) MoreMenuConfig.order.getValue();
        if (order == null) {
            order = new String[0];
        }
        // An empty configured order falls back to the default action order
        String[] names = order.length == 0 ? ShareActionNames.actionNames : order;
        // Sorted with an IndexOrderComparator over the chosen names, then copied into a new list
        // that the loop below indexes.
        List sorted = CollectionReadUtils.sorted((Iterable) CollectionReadUtils.toList((Iterable) longPressItems), (Comparator) new IndexOrderComparator(names));
        List arrayList = new ArrayList(sorted);
        // Looked up only on the first onCreate and reused afterwards; the removeAllViews below
        // keeps a repeated onCreate from adding the items twice.
        if (this.itemGroup == null) {
            this.itemGroup = (DataSaverGridLayout) findViewById(R.id.cer);
        }
        ViewGroup viewGroup = this.itemGroup;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        View view = this.itemGroup;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        int i = 0;
        for (int size = arrayList.size(); i < size; size = size) {
            ViewGroup viewGroup2 = this.itemGroup;
            if (viewGroup2 != null) {
                Context context = getContext();
                TuxItemView tuxItemView = new TuxItemView(context);
                boolean z = true;
                // The screen width in pixels is compared with 320 dp in pixels: narrower or equal
                // screens get 58 dp cells and wider ones get 62 dp, so a 360 dp screen gets 62 dp.
                if (ScreenUtils.getScreenWidth(tuxItemView.getContext()) <= PixelRoundingUtils.toPx(ValueWrapper.dp(Integer.valueOf(320)))) {
                    z = false;
                }
                tuxItemView.setLayoutParams(new FrameLayout.LayoutParams(PixelRoundingUtils.toPx(ValueWrapper.dp(Integer.valueOf(z ? 62 : 58))), -2));
                TaggedPopupItemConfig popupConfig2 = (TaggedPopupItemConfig) arrayList.get(i);
                boolean z2 = z;
                // bind receives the same wide flag used for the cell width, so the content matches
                // the chosen cell size.
                tuxItemView.bind(popupConfig2.rule, z2);
                tuxItemView.setOnClickListener(new ClickListener(popupConfig2, 180));
                ViewBinder binder = popupConfig2.binder;
                // Only a FeatureTipAction binder goes through the tip check; any other binder is
                // set to null so the block below is skipped.
                if (!(binder instanceof FeatureTipAction)) {
                    binder = null;
                }
                if (binder != null) {
                    ItemIconView iconView = tuxItemView.iconView;
                    UserInfo settings = NearbyTransferUtils.getTransferHelper();
                    if (settings != null) {
                        Object shown = settings.preferences.getParam("has_shown_tips_pop_up");
                        Boolean shownBefore = shown instanceof Boolean ? (Boolean) shown : null;
                        // A missing or non-Boolean stored value counts as not shown, so the tip
                        // runnable is posted to the main looper to run after the current work
                        // rather than during this layout pass.
                        if (shownBefore == null || !shownBefore) {
                            new Handler(Looper.getMainLooper()).post(new ARunnableS0S0200000_1(settings, iconView, 76));
                        }
                    }
                }
                tuxItemView.setTag(popupConfig2);
                viewGroup2.addView(tuxItemView);
            }
            i++;
        }
        View view2 = this.closeButton;
        if (view2 != null) {
            view2.setOnClickListener(new ClickListener(this, 183));
        }
        View view3 = this.overlayView;
        if (view3 != null) {
            view3.setOnClickListener(LongPressPanelNoOpClickListener.instance);
        }
        // Re-applying the stored listeners makes this dialog the framework's show and dismiss
        // listener; a null stored listener stays null, so forwarding then does nothing.
        setOnShowListener(this.userOnShowListener);
        setOnDismissListener(this.userOnDismissListener);
        IAccountService accountService = AccountManager.getAccountService();
        // With no account service or a logged-out user, every cached panel that is still alive is
        // dismissed and the cache is cleared, so the next getActionPanel call builds a new view.
        if ((accountService == null || !accountService.isLogin()) && !DataSaverCache.getWeakViews().isEmpty()) {
            Iterator<Map.Entry<Integer, WeakReference<LongPressPanelView>>> it = DataSaverCache.getWeakViews().entrySet().iterator();
            while (it.hasNext()) {
                LongPressPanelView longPressPanelView = (LongPressPanelView) ((Reference<LongPressPanelView>) it.next().getValue()).get();
                if (longPressPanelView != null) {
                    longPressPanelView.dismiss();
                }
            }
            DataSaverCache.getWeakViews().clear();
        }
        // Only share type 2 embeds the share panel; any other type shows just the item grid.
        if (LongPressShareExp.getLongPressShareType() == 2) {
            IAccountService accountService2 = AccountManager.getAccountService();
            if (accountService2 != null && accountService2.isLogin()) {
                Aweme aweme = this.aweme;
                // A privateStatus of 1 skips the panel, and a null aweme passes every aweme check
                // in this chain.
                if (aweme == null || aweme.status == null || this.aweme.status.privateStatus != 1) {
                    IIMService instance = IMServiceImpl.getInstance();
                    if (instance != null && !instance.isDebugMode()) {
                        Aweme aweme2 = this.aweme;
                        if (aweme2 == null || !aweme2.isDelete()) {
                            Aweme aweme3 = this.aweme;
                            if (aweme3 == null || aweme3.status == null || !this.aweme.status.inReviewing) {
                                Aweme aweme4 = this.aweme;
                                if (aweme4 == null || !aweme4.isProhibited()) {
                                    // Returns null for a context that is not a
                                    // ContextThemeWrapper; the null checks below then skip
                                    // attaching and notifying.
                                    this.actionPanel = getActionPanel(getContext());
                                    LongPressPanelView longPressPanelView2 = this.actionPanel;
                                    if (longPressPanelView2 != null) {
                                        // A cached panel may still be attached to another
                                        // container, and a view can have only one parent, so it is
                                        // removed before addView.
                                        ViewParent parent = longPressPanelView2.getParent();
                                        if (parent != null) {
                                            ((ViewGroup) parent).removeView(longPressPanelView2);
                                        }
                                    }
                                    ViewGroup viewGroup3 = this.containerLayout;
                                    if (viewGroup3 != null) {
                                        viewGroup3.addView(this.actionPanel);
                                    }
                                    LongPressPanelView longPressPanelView3 = this.actionPanel;
                                    if (!(longPressPanelView3 == null || longPressPanelView3.shareContainer == null)) {
                                        // Tells the panel's share container that the half dialog
                                        // is showing, passing this dialog; dismiss later sends the
                                        // matching closed event.
                                        longPressPanelView3.shareContainer.onEvent(new HalfDialogShowEvent(this));
                                    }
                                    View view4 = this.overlayView;
                                    if (view4 != null) {
                                        ViewGroup.LayoutParams layoutParams = view4.getLayoutParams();
                                        // Screens with height 640 or more get 60% of the screen
                                        // height and smaller ones get 70%; for example, 800 gives
                                        // 480 and 600 gives 420.
                                        float ratio = PanelSizeUtils.getScreenHeight() >= 640 ? 0.6f : 0.7f;
                                        layoutParams.height = (int) (((float) PanelSizeUtils.getScreenHeight()) * ratio);
                                        int i2 = layoutParams.height;
                                        if (i2 > 0) {
                                            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.bvj);
                                            if (frameLayout != null) {
                                                BottomSheetBehavior from = BottomSheetBehavior.from(frameLayout);
                                                if (from != null) {
                                                    // 3 is BottomSheetBehavior.STATE_EXPANDED, and the
                                                    // peek height is changed only when it differs from
                                                    // the overlay's new height.
                                                    from.setState(3);
                                                    if (from.getPeekHeight() != i2) {
                                                        from.setPeekHeight(i2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The mask and the title are shown only on this share-panel
                                    // path; the grid-only path leaves their visibility unchanged.
                                    View view5 = this.maskView;
                                    if (view5 != null) {
                                        view5.setVisibility(View.VISIBLE);
                                    }
                                    TuxTextView tuxTextView = this.titleView;
                                    if (tuxTextView != null) {
                                        tuxTextView.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Resets the static showing flag once the dialog's window has detached.
        LongPressDialogState.isShowing = false;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Reached because setOnDismissListener always registers this dialog with the framework, so
        // the caller's listener runs from here.
        DialogInterface.OnDismissListener onDismissListener = this.userOnDismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialogInterface);
        }
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        DialogInterface.OnShowListener onShowListener = this.userOnShowListener;
        if (onShowListener != null) {
            onShowListener.onShow(dialogInterface);
        }
    }

    @Override
    public final void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.userOnDismissListener = onDismissListener;
        // The dialog registers itself so it receives the framework callback and forwards it in
        // onDismiss.
        super.setOnDismissListener(this);
    }

    @Override
    public final void setOnShowListener(DialogInterface.OnShowListener onShowListener) {
        this.userOnShowListener = onShowListener;
        // Same pattern as setOnDismissListener: the stored listener is called from onShow.
        super.setOnShowListener(this);
    }

    @Override
    public final void show() {
        Object obj;
        // The vibrator comes from the tracked current activity; with no activity, or a service
        // that is not a Vibrator, no vibration happens.
        Activity currentActivity = ActivityTracker.instance.getCurrentActivity();
        if (currentActivity != null) {
            obj = currentActivity.getSystemService("vibrator");
        } else {
            obj = null;
        }
        if (!(obj instanceof Vibrator)) {
            obj = null;
        }
        Vibrator vibrator = (Vibrator) obj;
        if (vibrator != null) {
            // A 15 ms haptic pulse before the dialog appears.
            vibrator.vibrate(15L);
        }
        ACallableS4S0100000_1 callable = new ACallableS4S0100000_1(this, 131);
        TaskExecutor.execute(callable, AppLogEventTracker.getExecutor(), null);
        // Registered before super.show(), and dismiss unregisters both keys with the same listener
        // instance.
        EventBus.register("click_more_in_long_press_panel", this.eventListener);
        EventBus.register("close_long_press_panel", this.eventListener);
        super.show();
    }
}
