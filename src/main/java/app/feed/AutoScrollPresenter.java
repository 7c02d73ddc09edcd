/*
 * Drives a floating button that starts and stops feed auto-scroll, plus a one-time hint bubble.
 * The constructor wires the click handler and registers callbacks with the page-state service,
 * AutoScrollManager and ProfileMenuBuilder; onPrepare removes all three. setAweme positions the
 * button once, records the bound item, refreshes the icon and may show the hint.
 * setContainerVisible, hideViews and restoreViews share visibility through hiddenByUser. Every
 * choice reads the global AutoScrollManager.state and FlagHolderZ.isEnabled().
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.business.pagestate.IPageStatesService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;
import com.ss.android.ugc.aweme.pagestate.PageStatesServiceImpl;
import com.zhiliaoapp.musically.tg.R;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AutoScrollPresenter extends BaseFeedPresenter implements View.OnClickListener {
    /**
     * Key of the stored flag that stays true until the hint has been shown once; static, so every
     * instance reads and writes the same key.
     */
    public static String autoScrollKey = "auto_scroll_first";
    /**
     * Lazily created key-value store, read through getKeva.
     */
    public final LazyFactoryValue kevaStore$delegate = LazyFactory.create(StringTable.getStringKey(730));

    public final ViewGroup container;
    public final ViewGroup scrollButton;
    public final TuxTextView hintText;
    public final TuxIconView icon;
    public IPageStatesService pageStates;
    public boolean initialized;
    public BaseViewHolder viewHolder;
    public final View itemView;
    public Aweme boundAweme;
    /**
     * Set by hideViews and cleared by restoreViews; while true, setContainerVisible changes
     * nothing.
     */
    public boolean hiddenByUser;
    /**
     * Last FeedLayoutState.topOffsetState applied to the top margin; the constructor's -1 makes
     * the first updateTopMargin call always apply a margin.
     */
    public int lastTopOffsetState;
    /**
     * True while the extra 44dp signal-tower offset is part of the top margin, so the offset is
     * added or removed only once.
     */
    public boolean topMarginShifted;
    public boolean signalTowerEnabled;
    public final SignalTowerListener feedSignalListener;
    public Function1<? super PageStateWrapper, Unit> onPageStateChanged;
    public Function1<? super AutoScrollState, Unit> onSpreadChanged;

    private Keva getKeva() {
        return (Keva) this.kevaStore$delegate.getValue();
    }

    public AutoScrollPresenter(BaseViewHolder holder) {
        super(holder);
        this.viewHolder = holder;
        this.itemView = holder.getView();
        this.container = this.itemView.findViewById(R.id.bzl);
        this.scrollButton = this.itemView.findViewById(R.id.bn0);
        this.hintText = this.itemView.findViewById(R.id.bn1);
        this.icon = this.itemView.findViewById(R.id.bmz);
        this.pageStates = PageStatesServiceImpl.getInstance();
        this.lastTopOffsetState = -1;
        this.signalTowerEnabled = ManagerProxy.INSTANCE.isSignalTowerShown(EntranceSource.FEED_SIGNAL_TOWER);

        this.feedSignalListener = new SignalTowerListener(this);

        this.scrollButton.setOnClickListener(this);
        // Fields without initializers are still null inside the constructor, so both callbacks are
        // always created here and each is registered once.
        if (this.onPageStateChanged == null) {
            this.onPageStateChanged = (Function1) new ExposeCallbackHandler(this, 315);
        }
        this.pageStates.addStateListener(onPageStateChanged);
        if (onSpreadChanged == null) {
            onSpreadChanged = (Function1) new ExposeCallbackHandler(this, 314);
        }
        AutoScrollManager.addStateListener(onSpreadChanged);
        ProfileMenuBuilder.instance.addListener(feedSignalListener);
    }

    /**
     * Acts only when FlagHolderZ is on and the container's params are FrameLayout params. The base
     * margin is rewritten only when the offset state changed: 60dp plus the status bar height for
     * state 0, else 60dp alone. For example, if 60dp converts to 120 and the status bar is 48,
     * state 0 gives a margin of 168.
     */
    public final void updateTopMargin() {
        if (FlagHolderZ.isEnabled()) {
            ViewGroup.LayoutParams layoutParams = this.container.getLayoutParams();
            FrameLayout.LayoutParams params = !(layoutParams instanceof FrameLayout.LayoutParams) ? null : (FrameLayout.LayoutParams) layoutParams;
            if (params != null) {
                int offsetState = FeedLayoutState.topOffsetState;
                if (offsetState != this.lastTopOffsetState) {
                    this.lastTopOffsetState = offsetState;
                    if (offsetState == 0) {
                        params.topMargin = BoxedDpConverter.toPx(ValueWrapper.of(60)) + PreviewHeightCalculator.getStatusBarHeight();
                    } else {
                        params.topMargin = BoxedDpConverter.toPx(ValueWrapper.of(60));
                    }
                }

                // Shift the button by 44dp while the signal tower is shown.
                if (this.topMarginShifted) {
                    // Removes the offset only after the tower is gone and adds it only after it
                    // appears, so repeated calls leave the margin unchanged.
                    if (!this.signalTowerEnabled) {
                        params.topMargin -= BoxedDpConverter.toPx(ValueWrapper.of(44));
                        this.topMarginShifted = false;
                    }
                } else if (this.signalTowerEnabled) {
                    params.topMargin += BoxedDpConverter.toPx(ValueWrapper.of(44));
                    this.topMarginShifted = true;
                }
            }
        }
    }

    @Override
    public final void setAweme(Aweme aweme) {
        // With the page-state service unavailable, the container is hidden and nothing else is
        // bound; boundAweme keeps its previous item.
        if (!this.pageStates.isAvailable()) {
            this.container.setVisibility(View.GONE);
        } else {
            // The top margin is set on the first bind only; later offset or tower changes are not
            // applied through this path.
            if (!this.initialized) {
                this.initialized = true;
                this.updateTopMargin();
            }
            boundAweme = aweme;
            this.updateIcon(aweme);
            this.showHintIfNeeded();
        }
    }

    public final void showHintIfNeeded() {
        // All three must hold: the stored flag is still true (true by default when never stored),
        // FlagHolderZ is on, and auto-scroll is in the START state.
        if (this.getKeva().getBoolean(autoScrollKey, true) && FlagHolderZ.isEnabled() && AutoScrollState.AUTO_SCROLL_STATE_START == AutoScrollManager.state) {
            PlayerDelegate playerDelegate = this.getComponent(PlayerDelegate.class);
            Aweme playingAweme;
            String playingAid;
            if (playerDelegate != null && (playingAweme = playerDelegate.getAweme()) != null) {
                playingAid = playingAweme.aid;
            } else {
                playingAid = null;
            }

            Aweme bound = boundAweme;
            String boundAid = bound != null ? bound.aid : null;

            // Shows the hint only on the card whose bound item is the one now playing, matched by
            // aid. Storing false first means later binds skip the hint.
            if (StringReplaceKt.equalsNullable(playingAid, boundAid, false)) {
                this.getKeva().storeBoolean(autoScrollKey, false);
                this.hintText.setVisibility(View.VISIBLE);
                String hint = this.hintText.getContext().getString(R.string.cho);
                // Use the shorter hint when the default one is too long.
                if (hint.length() > 25) {
                    TuxTextView textView = this.hintText;
                    textView.setText(textView.getContext().getString(R.string.chl));
                } else {
                    this.hintText.setText(hint);
                }

                this.scrollButton.setBackground(this.itemView.getContext().getResources().getDrawable(R.drawable.a4y));
                // Schedules a follow-up task on the current thread's looper 3000 ms later.
                new Handler().postDelayed(new ARunnableS2S0100000_1(this, 251), 3000L);
            }
        }
    }

    /**
     * A live item always hides the button. In the STOP state the icon switches to the start image,
     * and the button is hidden when FlagHolderZ is on. In any other state the off-fill icon and
     * the button are shown only when FlagHolderZ is on. With the flag off and auto-scroll not
     * stopped, nothing changes.
     */
    public final void updateIcon(Aweme aweme) {
        if (aweme != null && aweme.isLive()) {
            this.setContainerVisible(false);
        } else if (AutoScrollState.AUTO_SCROLL_STATE_STOP == AutoScrollManager.state) {
            this.icon.setIconRes(R.raw.icon_auto_scroll);
            if (FlagHolderZ.isEnabled()) {
                this.setContainerVisible(false);
            }
        } else if (FlagHolderZ.isEnabled()) {
            this.icon.setIconRes(R.raw.icon_auto_scroll_off_fill);
            this.setContainerVisible(true);
        }

    }

    /**
     * Does nothing while hiddenByUser is set. An unavailable page-state service forces GONE
     * whatever the argument, and visibility is written only when it differs from the current
     * value.
     */
    public final void setContainerVisible(boolean visible) {
        if (!this.hiddenByUser) {
            if (!this.pageStates.isAvailable()) {
                this.container.setVisibility(View.GONE);
            } else if (visible) {
                if (this.container.getVisibility() != View.VISIBLE) {
                    this.container.setVisibility(View.VISIBLE);
                }
            } else if (this.container.getVisibility() != View.GONE) {
                this.container.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final List<View> getVisibleViews() {
        return Collections.singletonList(this.container);
    }

    @Override
    public final void hideViews(boolean fromUserAction) {
        // Setting this first stops setContainerVisible from showing the container again until
        // restoreViews runs.
        this.hiddenByUser = true;
        this.container.setVisibility(View.GONE);
        if (FlagHolderZ.isEnabled() && AutoScrollState.AUTO_SCROLL_STATE_STOP != AutoScrollManager.state) {
            this.container.setVisibility(View.GONE);
        }

    }

    @Override
    public final void restoreViews() {
        this.hiddenByUser = false;
        // With the flag on, the container reappears only while auto-scroll is not stopped. With
        // the flag off it always reappears.
        if (!FlagHolderZ.isEnabled() || AutoScrollState.AUTO_SCROLL_STATE_STOP != AutoScrollManager.state) {
            this.container.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void onClick(View v) {
        if (v != null) {
            Integer viewId = v.getId();
            if (viewId != null) {
                // Only the scroll button is handled, and clicks are ignored until setAweme has
                // bound an item.
                if (viewId.intValue() == R.id.bn0) {
                    Aweme aweme = boundAweme;
                    if (aweme == null) {
                        return;
                    }

                    // STOP starts auto-scroll and switches to the off icon. START or PAUSE stops
                    // it, tagged as spread or normal according to FlagHolderZ, and restores the
                    // start icon. Each branch shows a confirmation dialog when an activity is
                    // available.
                    if (AutoScrollState.AUTO_SCROLL_STATE_STOP == AutoScrollManager.state) {
                        AutoScrollManager.startAutoScroll("feed_normal_button");

                        this.icon.setIconRes(R.raw.icon_auto_scroll_off);
                        Activity activity = this.getActivity();
                        if (activity != null) {
                            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                            builder.setTextRes(R.string.chp);
                            builder.show();
                        }
                    } else if (AutoScrollState.AUTO_SCROLL_STATE_START == AutoScrollManager.state || AutoScrollState.AUTO_SCROLL_STATE_PAUSE == AutoScrollManager.state) {
                        if (FlagHolderZ.isEnabled()) {
                            AutoScrollManager.stopAutoScroll("feed_spread_button");
                        } else {
                            AutoScrollManager.stopAutoScroll("feed_normal_button");
                        }

                        this.icon.setIconRes(R.raw.icon_auto_scroll);
                        Activity activity = this.getActivity();
                        if (activity != null) {
                            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                            builder.setTextRes(R.string.chn);
                            builder.show();
                        }
                    }
                }
            }
        }

    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
    }

    @Override
    public final void onPrepare() {
        // Unregisters from all three sources. Nulling the two callbacks makes a second call skip
        // their removal, while the ProfileMenuBuilder removal runs every time.
        ProfileMenuBuilder.instance.removeListener(this.feedSignalListener);
        Function1<? super PageStateWrapper, Unit> pageStateListener = this.onPageStateChanged;
        if (pageStateListener != null) {
            this.pageStates.removeStateListener(pageStateListener);
            this.onPageStateChanged = null;
        }

        Function1<? super AutoScrollState, Unit> spreadListener = this.onSpreadChanged;
        if (spreadListener != null) {
            AutoScrollManager.removeStateListener(spreadListener);
            this.onSpreadChanged = null;
        }

    }
}
