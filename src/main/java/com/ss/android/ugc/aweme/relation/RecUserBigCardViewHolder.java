/*
 * Shows a recommended user as a large card inside the feed and reports how the viewer treats it.
 * getView inflates the card once, sizes its parts from the card's layout config and the screen
 * width, wires its click handlers and binds the next user from RecCardSource. bind then links the
 * card to the feed item, making the card's user the item's author. onAttach and onDetach time how
 * long the card stays on screen, and on the first detach that ends a timed run they record whether
 * leaving counts as a negative action. Lifecycle steps (INIT, START, PAUSE, STOP) go to a lazily
 * created view model, and follow results come back through onFollowStatus and onFollowError. bind
 * only wires the card if getView has already created it; the null checks skip those steps
 * otherwise.
 */
package com.ss.android.ugc.aweme.relation;

import app.feed.ActionButton;
import app.feed.IndexedFunction;
import app.feed.AvatarLabelView;
import app.feed.CustomViewBase;
import app.feed.BannerCallbacks;
import app.feed.BannerRenderer;
import app.feed.BigCardActionHandler;
import app.feed.BigCardAwemeProvider;
import app.feed.BigCardFirstAwemeProvider;
import app.feed.BigCardListener;
import app.feed.CardClickType;
import app.feed.CardLongClickListener;
import app.feed.SharedViewClickDispatcher;
import app.feed.ContextCompatUtils;
import app.feed.DisplayUtils;
import app.feed.BoxedDpConverter;
import app.feed.DraweeImageView;
import app.feed.FriendsRequestHelper;
import app.feed.ErrorWrapper;
import app.feed.RecCardInsertTimeFeatureSwitch;
import app.feed.FeedContext;
import app.feed.FeedLayoutHolder;
import app.feed.FeedListView;
import app.feed.EventBusPoster;
import app.feed.FollowHintView;
import app.feed.FollowStatusEvent;
import app.feed.FollowResultViewListener;
import app.feed.FollowTask;
import app.feed.FollowTipView;
import app.feed.FollowUserCallback;
import app.feed.FriendsServiceProxy;
import app.feed.LifecycleStepCallback;
import app.feed.KeyValuePair;
import app.feed.DelayedAction;
import app.feed.LayoutConfig;
import app.feed.LazyFactory;
import app.feed.LazyFactoryValue;
import app.feed.AppEventCenter;
import app.feed.CardLayout;
import app.feed.RecCardSource;
import app.feed.BigCardView;
import app.feed.RecCardInsertStore;
import app.feed.RecCardNegativeStore;
import app.feed.RetryState;
import app.feed.StepState;
import app.feed.IndexedLazyValueTable;
import app.feed.TaskExecutor;
import app.feed.SceneTextProvider;
import app.feed.TuxStrokeTextView;
import app.feed.UltraSurfaceViewSwitch;
import app.feed.ValueWrapper;
import app.feed.ViewInflater;
import app.feed.ViewMarginUtil;

import tasks.MiscLogCallable;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * Passes itself as the follow callback's holder in bind, so follow results reach onFollowStatus
 * and onFollowError here.
 */
public final class RecUserBigCardViewHolder extends BaseViewHolder implements FollowResultViewListener, BannerCallbacks {
    /**
     * Times on-screen visits: running marks an open visit, startTime is when it began, lastTime is
     * its measured length and pending makes the negative-action record happen at most once.
     */
    public final RetryState retryState;
    public BigCardView bigCardView;
    public CardAutoScroller autoScroller;

    /**
     * Resolves the lazy viewModel on first use and casts it. Every lifecycle step posted in this
     * class goes through here.
     */
    public static final LifecycleStepCallback getViewModel(final RecUserBigCardViewHolder recUserBigCardViewHolder) {
        return (LifecycleStepCallback) recUserBigCardViewHolder.viewModel.getValue();
    }

    public final LazyFactoryValue arrayValue;
    /**
     * True between onAttach and onDetach.
     */
    public boolean attached;
    public final FollowUserCallback followCallback;
    public final LazyFactoryValue stringValue;
    public final LazyFactoryValue viewModel;


    /**
     * The lazy values are built here but not computed until their first getValue call.
     */
    public RecUserBigCardViewHolder(final FeedContext feedContext) {
        super(feedContext);
        this.followCallback = new FollowUserCallback();
        this.retryState = new RetryState();
        this.viewModel = LazyFactory.of(new IndexedFunction(this, 93));
        this.stringValue = LazyFactory.of(new IndexedFunction(this, 94));
        this.arrayValue = LazyFactory.of(IndexedLazyValueTable.getArray(48));
    }

    @Override
    public final void bind(final Aweme aweme, final int n) {
        // The base bind runs even for a null aweme. Only the card-specific wiring below is
        // skipped.
        super.bind(aweme, n);
        if (aweme == null) {
            return;
        }

        final SceneTextProvider textProvider2 = getComponent(SceneTextProvider.class);
        if (textProvider2 != null) {
            textProvider2.setAid(aweme.aid);
        }
        final BigCardView bigCardView = this.bigCardView;
        if (bigCardView != null) {
            // The card's user replaces the aweme's author, so getAuthorUid in onFollowStatus
            // returns the card user's uid.
            bigCardView.aweme = aweme;
            final RecBigCardUser bigCardUser = bigCardView.bigCardUser;
            if (bigCardUser != null) {
                aweme.author = bigCardUser;
            }
        }
        final BigCardView bigCardView2 = this.bigCardView;
        if (bigCardView2 != null) {
            bigCardView2.adapterAwemeObtainer = new BigCardFirstAwemeProvider(this);
        }
        final BigCardView bigCardView3 = this.bigCardView;
        if (bigCardView3 != null) {
            bigCardView3.holderAwemeObtainer = new BigCardAwemeProvider(this);
        }
        final BigCardView bigCardView4 = this.bigCardView;
        if (bigCardView4 != null) {
            bigCardView4.pageScrollAction = new BigCardListener(this);
        }
        // Posts INIT on every bind, not just the first.
        getViewModel(this).post(StepState.INIT);
        // Each bind subscribes a new FollowTask before pointing the callback back at this holder.
        this.followCallback.subscribe(new FollowTask());
        this.followCallback.holder = this;
    }

    @Override
    public final void onAttach(final BaseViewHolder baseViewHolder, final int n) {
        super.onAttach(baseViewHolder, n);
        this.attached = true;
        // Next insertion of the card is allowed one day from now
        final long n2 = System.currentTimeMillis() + 86400000L;
        // With the switch on, the timestamp is written by a submitted task. Otherwise it is stored
        // at once under "timestamp_of_next_insert".
        if (RecCardInsertTimeFeatureSwitch.isEnabled()) {
            TaskExecutor.submit(new MiscLogCallable(n2, 3));
        }
        else {
            RecCardInsertStore.getRepo().storeLong("timestamp_of_next_insert", n2);
        }
        final RetryState retryState = this.retryState;
        // A new visit starts only when none is running, so a repeated attach without a detach
        // keeps the original startTime. lastTime is cleared for each new visit.
        if (!retryState.running) {
            retryState.running = true;
            retryState.lastTime = 0L;
            retryState.startTime = System.currentTimeMillis();
        }
        getViewModel(this).post(StepState.START);
        final BigCardView bigCardView = this.bigCardView;
        if (bigCardView != null) {
            final RecBigCardUser bigCardUser = bigCardView.bigCardUser;
            if (bigCardUser != null) {
                // Exposure is reported only once a user is bound to the card. The swipe hint is
                // shown regardless.
                bigCardView.reportExposure(bigCardUser);
            }
            bigCardView.showSwipeHint();
        }
    }

    public final FeedListView getFeedListView() {
        return this.getComponent(FeedListView.class);
    }

    /**
     * The uid of the user the card shows, the one bind makes the aweme's author; null until the
     * card view has a user.
     */
    public final String getUid() {
        final BigCardView bigCardView = this.bigCardView;
        final RecBigCardUser bigCardUser = bigCardView != null ? bigCardView.bigCardUser : null;
        return bigCardUser != null ? bigCardUser.getUid() : null;
    }

    public final String getStringValue() {
        return (String)this.stringValue.getValue();
    }

    /**
     * Returns a new empty map on each call.
     */
    @Override
    public HashMap getExtraParams() {
        return new HashMap();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.attached = false;
        final RetryState retryState = this.retryState;
        final BigCardView bigCardView = this.bigCardView;
        // True only when the card exists and its itemListeners collection has no entries, that is,
        // no interaction was recorded on it.
        final boolean b = bigCardView != null && bigCardView.itemListeners.isEmpty();
        final BigCardView bigCardView2 = this.bigCardView;
        if (bigCardView2 != null) {
            final Iterable itemListeners = bigCardView2.itemListeners;
            // Gathers the itemListeners entries other than CLICK_CLOSE and
            // CLICK_LONG_PRESS_DISLIKE.
            final Collection<Object> list = new ArrayList<Object>();
            for (final Object next : itemListeners) {
                if (next != CardClickType.CLICK_CLOSE && next != CardClickType.CLICK_LONG_PRESS_DISLIKE) {
                    list.add(next);
                }
            }
            list.isEmpty();
        }
        final BigCardView bigCardView3 = this.bigCardView;
        if (bigCardView3 != null) {
            bigCardView3.itemListeners.contains(CardClickType.CLICK_CLOSE);
        }
        final BigCardView bigCardView4 = this.bigCardView;
        if (bigCardView4 != null) {
            bigCardView4.itemListeners.contains(CardClickType.CLICK_LONG_PRESS_DISLIKE);
        }
        // Example: attached at 10000 ms and detached at 11500 ms gives lastTime 1500. With no
        // recorded interaction that is under 2000, so true is recorded. A 2500 ms visit records
        // false.
        if (retryState.running) {
            retryState.running = false;
            retryState.lastTime += System.currentTimeMillis() - retryState.startTime;
            // pending is set here and nothing in this class clears it, so only the first finished
            // visit records a result.
            if (!retryState.pending) {
                retryState.pending = true;
                // Leaving the card within two seconds without any action counts as negative
                final boolean b2 = b && retryState.lastTime < 2000L;
                RecCardNegativeStore.getRepo().getInt("negative_action_times", 0);
                if (b2) {
                    RecCardNegativeStore.recordNegativeAction(true);
                }
                else {
                    RecCardNegativeStore.recordNegativeAction(false);
                }
            }
        }
        // PAUSE is posted on every detach, whether or not a visit was being timed.
        getViewModel(this).post(StepState.PAUSE);
    }

    @Override
    public final void onFollowError(final Exception e, final String s) {
        // The error toast needs an Activity, so without one the failure is dropped silently.
        final Activity activity = this.getActivity();
        if (activity != null) {
            FriendsRequestHelper.INSTANCE.showErrorToast(activity, e);
        }
    }

    @Override
    public final void onFollowStatus(final FollowStatus followStatus) {
        final Aweme aweme = this.aweme;
        Object result;
        try {
            // result is a Boolean meaning "the status is for a different user". A throw is wrapped
            // in ErrorWrapper instead. If both uids are null they compare equal, so processing
            // continues with a null aweme.
            result = !TextUtils.equals(aweme != null ? aweme.getAuthorUid() : null, followStatus.userId);
        } catch (Throwable e) {
            result = new ErrorWrapper(e);
        }
        // Ignore updates for other users, and updates that could not be checked
        if ((Boolean) (result instanceof ErrorWrapper ? Boolean.TRUE : result)) {
            return;
        }
        // Keeps the author's follow status in sync before the status event and the "follow_author"
        // event are sent out.
        if (aweme != null) {
            final User author = aweme.author;
            if (author != null) {
                author.setFollowStatus(followStatus.followStatus);
            }
        }
        final FollowStatusEvent builder = new FollowStatusEvent();
        builder.params.followStatus = followStatus;
        EventBusPoster.applyUpdate(builder.build());
        AppEventCenter.INSTANCE.getEventBus().dispatchEvent(new KeyValuePair("follow_author", aweme));
    }

    @Override
    public BannerRenderer getBannerRenderer() {
        // This card supplies no banner renderer.
        return null;
    }

    @Override
    public final FrameLayout getCardContainer() {
        // Null until getView has inflated the card.
        final View bigCardView = this.bigCardView;
        FrameLayout frameLayout;
        if (bigCardView != null) {
            frameLayout = (FrameLayout)bigCardView.findViewById(R.id.boo);
        }
        else {
            frameLayout = null;
        }
        return frameLayout;
    }

    @Override
    public final boolean isSurfaceViewDisabled() {
        // XOR with true negates the switch, so this is true exactly when the surface view switch
        // is off.
        return UltraSurfaceViewSwitch.isSurfaceViewEnabled() ^ true;
    }

    @Override
    public final View getView() {
        // Inflates and configures only once. Later calls return the same view.
        if (this.bigCardView == null) {
            final BigCardView bigCardView = (BigCardView)ViewInflater.inflate(this.context.getContext(), R.layout.a20);
            this.bigCardView = bigCardView;
            if (bigCardView != null) {
                // Follow clicks on the card are handled by a DelayedAction bound to this holder.
                bigCardView.followClickListener = (kotlin.jvm.functions.Function1) new DelayedAction(this, 14);
            }
            final BigCardView bigCardView2 = this.bigCardView;
            if (bigCardView2 != null) {
                bigCardView2.deleteAwemeAction = new BigCardActionHandler(this);
            }
            final BigCardView bigCardView3 = this.bigCardView;
            if (bigCardView3 != null) {
                // The config values are in dp. Each is converted to px and applied as a top margin
                // to one part of the card.
                final LayoutConfig uiState = bigCardView3.uiState.getConfig();
                ViewMarginUtil.setTopMargin((DraweeImageView)bigCardView3.findCachedView(R.id.bo6), BoxedDpConverter.toPx(ValueWrapper.wrap(uiState.marginStart)));
                ViewMarginUtil.setTopMargin((AvatarLabelView)bigCardView3.findCachedView(R.id.boj), BoxedDpConverter.toPx(ValueWrapper.wrap(uiState.width)));
                ViewMarginUtil.setTopMargin((FollowHintView)bigCardView3.findCachedView(R.id.cwl), BoxedDpConverter.toPx(ValueWrapper.wrap(uiState.hintMargin)));
                ViewMarginUtil.setTopMargin((FollowTipView)bigCardView3.findCachedView(R.id.cwm), BoxedDpConverter.toPx(ValueWrapper.wrap(uiState.hintMargin)));
                ViewMarginUtil.setTopMargin((CardLayout)bigCardView3.findCachedView(R.id.bo_), BoxedDpConverter.toPx(ValueWrapper.wrap(uiState.paddingTop)));
                ViewMarginUtil.setTopMargin((ActionButton)bigCardView3.findCachedView(R.id.bo8), BoxedDpConverter.toPx(ValueWrapper.wrap(uiState.buttonMargin)));
                final View linearLayout = (LinearLayout)bigCardView3.findCachedView(R.id.csk);
                ViewMarginUtil.setTopMargin(linearLayout, BoxedDpConverter.toPx(ValueWrapper.wrap(uiState.footerMargin)));
                // The footer's bottom margin is applied only if its layout params support margins.
                final int bottomMargin = BoxedDpConverter.toPx(ValueWrapper.wrap(uiState.footerBottomMargin));
                final ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                final ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams
                        ? (ViewGroup.MarginLayoutParams)layoutParams : null;
                if (marginLayoutParams != null) {
                    marginLayoutParams.bottomMargin = bottomMargin;
                }
                final LayoutConfig sizeConfig = bigCardView3.uiState.getConfig();
                // Reserves 49 dp for the bottom bar, or nothing when the bar is hidden.
                final int n = FeedLayoutHolder.state.bottomBarHidden ? 0 : BoxedDpConverter.toPx(ValueWrapper.wrap(49));
                bigCardView3.findCachedView(R.id.bp6).getLayoutParams().height = n;
                // Example at density 3 on a 360 dp wide screen: 1080 − 96 = 984 px, below 400 dp =
                // 1200 px, so cardWidth is 984.
                bigCardView3.cardWidth = Math.min(DisplayUtils.getScreenWidth(bigCardView3.getContext()) - BoxedDpConverter.toPx(ValueWrapper.wrap(32)), BoxedDpConverter.toPx(ValueWrapper.wrap(400)));
                final float n2 = bigCardView3.cardWidth * sizeConfig.alpha;
                // Three thumbnails share the width left after 32 dp of padding and two 4 dp gaps.
                // With 984 px: (984 − 96 − 24) / 3 = 288 wide, then 288 × 4 / 3 = 384 tall (3:4).
                final int n3 = (bigCardView3.cardWidth - BoxedDpConverter.toPx(ValueWrapper.wrap(32)) - BoxedDpConverter.toPx(ValueWrapper.wrap(4)) * 2) / 3;
                final int n4 = n3 * 4 / 3;
                // measure(0, 0) uses UNSPECIFIED specs, so the label's natural height is known
                // before layout runs.
                bigCardView3.findCachedView(R.id.boj).measure(0, 0);
                final int measuredHeight = bigCardView3.findCachedView(R.id.boj).getMeasuredHeight();
                // The card body's height is the sum of its stacked parts: margins and paddings
                // from the config, the scaled header (cardWidth × alpha), the measured label and
                // one thumbnail row.
                final float n5 = BoxedDpConverter.toPx(ValueWrapper.wrap(sizeConfig.marginStart)) + n2 + BoxedDpConverter.toPx(ValueWrapper.wrap(sizeConfig.width)) + measuredHeight + BoxedDpConverter.toPx(ValueWrapper.wrap(sizeConfig.paddingTop)) + n4 + BoxedDpConverter.toPx(ValueWrapper.wrap(sizeConfig.paddingBottom));
                final ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams)bigCardView3.findCachedView(R.id.bo9).getLayoutParams();
                marginLayoutParams2.height = (int)n5;
                // Pushes the card body 80 dp below the top inset.
                marginLayoutParams2.topMargin = FeedLayoutHolder.state.topInset + BoxedDpConverter.toPx(ValueWrapper.wrap(80));
                bigCardView3.findCachedView(R.id.bo9).setLayoutParams(marginLayoutParams2);
                final CardLayout resizeLayout = (CardLayout)bigCardView3.findCachedView(R.id.bo_);
                // Integer division. With 384 the third size is 384 × 2 / 5 = 153.
                final int n6 = n4 * 2 / 5;
                CardLayout.setViewSizes((CustomViewBase)resizeLayout.getCachedView(R.id.c91), resizeLayout.getCachedView(R.id.boc), n3, n4, n6);
                CardLayout.setViewSizes((CustomViewBase)resizeLayout.getCachedView(R.id.cb5), resizeLayout.getCachedView(R.id.bog), n3, n4, n6);
                CardLayout.setViewSizes((CustomViewBase)resizeLayout.getCachedView(R.id.clp), resizeLayout.getCachedView(R.id.bol), n3, n4, n6);
                bigCardView3.findCachedView(R.id.bo9).setOnClickListener(new SharedViewClickDispatcher(bigCardView3, 214));
                bigCardView3.findCachedView(R.id.boo).setOnLongClickListener(new CardLongClickListener(bigCardView3));
                final View cachedView = bigCardView3.findCachedView(R.id.bo9);
                // The background is rebuilt here, so it replaces any background set in the layout
                // file.
                final GradientDrawable background = new GradientDrawable();
                // With the 8 dp radius it gives the card rounded corners.
                background.setShape(GradientDrawable.RECTANGLE);
                background.setCornerRadius(BoxedDpConverter.toPx(ValueWrapper.wrap(8)));
                background.setColor(ContextCompatUtils.getColor(bigCardView3.getContext(), R.color.nx));
                cachedView.setBackground(background);
                bigCardView3.findCachedView(R.id.boa).setOnClickListener(new SharedViewClickDispatcher(bigCardView3, 215));
                // All four labels share one color, and the two stroke text views also get a
                // stroke.
                final int color = ContextCompatUtils.getColor(bigCardView3.getContext(), R.color.p1);
                ((TextView)bigCardView3.findCachedView(R.id.cyo)).setTextColor(color);
                ((TuxStrokeTextView)bigCardView3.findCachedView(R.id.cyn)).setTextColor(color);
                ((TextView)bigCardView3.findCachedView(R.id.d07)).setTextColor(color);
                ((TuxStrokeTextView)bigCardView3.findCachedView(R.id.d06)).setTextColor(color);
                ((TuxStrokeTextView)bigCardView3.findCachedView(R.id.cyn)).strokeEnabled = true;
                ((TuxStrokeTextView)bigCardView3.findCachedView(R.id.d06)).strokeEnabled = true;
                bigCardView3.findCachedView(R.id.bo8).setOnClickListener(new SharedViewClickDispatcher(bigCardView3, 213));
                // If no user is available, the card stays unbound and getUid returns null.
                final RecBigCardUser nextUser = RecCardSource.nextUser(false, true);
                if (nextUser != null) {
                    bigCardView3.bigCardUser = nextUser;
                    bigCardView3.bindUser(nextUser, true);
                }
            }
        }
        return this.bigCardView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Posts STOP and resets the follow callback, so a later bind subscribes afresh.
        getViewModel(this).post(StepState.STOP);
        this.followCallback.reset();
    }

    @Override
    public final void onViewInit() {
        super.onViewInit();
        FriendsServiceProxy.INSTANCE.getFeedConfig().getSyncKey();
    }
}
