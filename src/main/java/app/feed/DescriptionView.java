/*
 * Drives the description area of a feed item: the description text with expand and collapse, an
 * alternate text version tracked as translation state, a translation status indicator and a
 * marketplace info row. setAweme clears cached layouts, resets visibility and asks
 * DescriptionLayoutHelper.loadAsync to build text layouts. The constructor subscribes
 * ChangeObserver callbacks to the state of both view models. setLayouts stores each full and
 * ellipsized pair for the default or alternate text, showLayout applies one to descView and sizes
 * textFrame, and toggleExpand animates textFrame's height. The helper's forceRefresh flag is
 * shared state that decides which layout is shown and which toggle label is used.
 */
package app.feed;

import Y.ChangeObserver;
import androidx.lifecycle.LifecycleOwner;
import lambdas.MarketplaceShowCallable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;
import com.ss.android.ugc.aweme.model.ClientText;
import com.zhiliaoapp.musically.tg.R;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class DescriptionView extends BaseFeedViewHolder implements DescriptionViewCallbacks {
    /**
     * Full and ellipsized layouts for the default and alternate text, stored by setLayouts and
     * cleared by setAweme; currentLayout is whatever applyLayout last put on descView.
     */
    public Layout defaultFullLayout;
    public Layout alternateFullLayout;
    public Layout currentLayout;
    public AnimatorListenerAdapter animatorListener;
    public Layout defaultEllipsizedLayout;
    public Layout alternateEllipsizedLayout;
    /** Where the last touch on the description went down and came up (DescriptionTouchListener). */
    public android.graphics.PointF labelText;
    public android.graphics.PointF labelDesc;
    /**
     * Animation started by toggleExpand, kept so the next toggle can cancel it before starting its
     * own.
     */
    public Animator heightAnimator;
    public final BaseViewHolder holder;
    public final LazyFactoryValue translationTrackerLazy;
    public final LazyFactoryValue viewModelLazy;
    public final LazyFactoryValue layoutViewModelLazy;
    public View rootView;
    public String cachedText;
    public String cachedExtraText;
    public View containerView;
    public FrameLayout textFrame;
    public ScrollableTextView descView;
    public View expandMaskView;
    public TuxTextView toggleView;
    public LinearLayout marketplaceLayout;
    public TuxTextView marketplacePrimaryView;
    public TuxTextView marketplaceSecondaryView;
    public TranslationStatusView statusIndicator;

    public DescriptionView(BaseViewHolder baseViewHolder) {
        super(baseViewHolder);
        this.holder = baseViewHolder;
        this.translationTrackerLazy = LazyFactory.lazy(new LazyInitializer(this, 469));
        this.viewModelLazy = LazyFactory.lazy(new LazyInitializer(this, 468));
        this.layoutViewModelLazy = LazyFactory.lazy(StringTable.get(732));
        // Every child view is looked up under containerView; when it is missing, all child fields
        // stay null, and later uses check for null.
        this.rootView = baseViewHolder.getView();
        this.cachedText = "";
        this.cachedExtraText = "";
        this.containerView = this.rootView.findViewById(R.id.bvb);
        View view = this.containerView;
        this.textFrame = view != null ? (FrameLayout) view.findViewById(R.id.bv_) : null;
        FrameLayout frameLayout = this.textFrame;
        if (frameLayout != null) {
            frameLayout.setOnClickListener(new SharedViewClickDispatcher(this, 170));
        }
        View view2 = this.containerView;
        this.descView = view2 != null ? (ScrollableTextView) view2.findViewById(R.id.desc) : null;
        ScrollableTextView scrollableTextView = this.descView;
        if (scrollableTextView != null) {
            // A 40 dp fading edge, enabled on the next step, shades descView's edges when its
            // height-capped text scrolls.
            scrollableTextView.setFadingEdgeLength(BoxedDpConverter.toPx(ValueWrapper.wrap(40)));
        }
        ScrollableTextView scrollableTextView2 = this.descView;
        if (scrollableTextView2 != null) {
            scrollableTextView2.setVerticalFadingEdgeEnabled(true);
        }
        View view3 = this.descView;
        if (view3 != null) {
            // 5 is View.TEXT_ALIGNMENT_VIEW_START, so text aligns to the start side of the layout
            // direction.
            view3.setTextAlignment(5);
        }
        View view4 = this.descView;
        if (view4 != null) {
            view4.setOnTouchListener(new DescriptionTouchListener(this));
        }
        View view5 = this.descView;
        if (view5 != null) {
            view5.setOnClickListener(new SharedViewClickDispatcher(this, 171));
        }
        View view6 = this.containerView;
        this.expandMaskView = view6 != null ? view6.findViewById(R.id.cuv) : null;
        View view7 = this.expandMaskView;
        if (view7 != null) {
            view7.setOnClickListener(new SharedViewClickDispatcher(this, 172));
        }
        View view8 = this.containerView;
        this.toggleView = view8 != null ? (TuxTextView) view8.findViewById(R.id.d05) : null;
        TuxTextView tuxTextView = this.toggleView;
        if (tuxTextView != null) {
            tuxTextView.setOnClickListener(new SharedViewClickDispatcher(this, 173));
        }
        View view9 = this.containerView;
        this.marketplaceLayout = view9 != null ? (LinearLayout) view9.findViewById(R.id.c9u) : null;
        View view10 = this.containerView;
        this.marketplacePrimaryView = view10 != null ? (TuxTextView) view10.findViewById(R.id.cyy) : null;
        View view11 = this.containerView;
        this.marketplaceSecondaryView = view11 != null ? (TuxTextView) view11.findViewById(R.id.cyx) : null;
        LinearLayout linearLayout = this.marketplaceLayout;
        if (linearLayout != null) {
            // Stays hidden until bindMarketplaceInfo finds marketplace info for a bound item.
            linearLayout.setVisibility(View.GONE);
        }
        View view12 = this.containerView;
        this.statusIndicator = view12 != null ? (TranslationStatusView) view12.findViewById(R.id.cwh) : null;
        TranslationStatusView statusIndicator = this.statusIndicator;
        if (statusIndicator != null) {
            statusIndicator.toggleAction = new FeedItemVisibilityHandler(this);
        }
        // In the new style only: a different toggle font, an 18 dp expand mask and a 6 dp top
        // margin on the status indicator, the margin being changed only when its params are
        // LinearLayout params.
        if (getViewModel().isNewStyleEnabled()) {
            TuxTextView tuxTextView2 = this.toggleView;
            if (tuxTextView2 != null) {
                tuxTextView2.setTuxFont(52);
            }
            View view13 = this.expandMaskView;
            if (view13 != null) {
                ViewGroup.LayoutParams layoutParams = view13.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = BoxedDpConverter.toPx(ValueWrapper.wrap(18));
                }
            }
            View view14 = this.statusIndicator;
            ViewGroup.LayoutParams layoutParams2 = view14 != null ? view14.getLayoutParams() : null;
            if (layoutParams2 instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) layoutParams2;
                layoutParams3.setMargins(layoutParams3.leftMargin, BoxedDpConverter.toPx(ValueWrapper.wrap(6)), layoutParams3.rightMargin, layoutParams3.bottomMargin);
                View view15 = this.statusIndicator;
                if (view15 != null) {
                    view15.setLayoutParams(layoutParams2);
                }
            }
        }
        // Subscriptions are made only when the data source returns a LifecycleOwner; with none,
        // this view receives no state changes from either view model.
        LifecycleOwner lifecycleHost = this.statusHolder.getDataSource();
        if (lifecycleHost != null) {
            DescriptionLayoutHelper viewModel = getViewModel();
            viewModel.textLayouts.observe(lifecycleHost, new ChangeObserver(this, 389));
            viewModel.expandState.observe(lifecycleHost, new ChangeObserver(this, 390));
            viewModel.toggleEvent.observe(lifecycleHost, new ChangeObserver(this, 391));
            viewModel.visibilityState.observe(lifecycleHost, new ChangeObserver(this, 392));
            viewModel.refreshEvent.observe(lifecycleHost, new ChangeObserver(this, 393));
            DescriptionViewModel layoutViewModel = getLayoutViewModel();
            layoutViewModel.alternateLayouts.observe(lifecycleHost, new ChangeObserver(this, 394));
            layoutViewModel.defaultLayouts.observe(lifecycleHost, new ChangeObserver(this, 395));
            layoutViewModel.switchEvent.observe(lifecycleHost, new ChangeObserver(this, 396));
            layoutViewModel.statusState.observe(lifecycleHost, new ChangeObserver(this, 397));
        }
    }

    // Text height capped at the collapsed maximum, plus the toggle's height when it is shown.
    private final int getCollapsedHeight(int i, boolean z) {
        TuxTextView tuxTextView;
        // The toggle's height counts only when z is true and the toggle exists. Example with a 200
        // px max text height and a 40 px toggle: text 300 px gives 200 + 40 = 240; text 120 px
        // gives 160; with z false they give 200 and 120.
        int height = (!z || (tuxTextView = this.toggleView) == null) ? 0 : tuxTextView.getHeight();
        DescriptionLayoutHelper viewModel = getViewModel();
        Integer valueOf = viewModel != null ? Integer.valueOf(viewModel.getMaxTextHeight()) : null;
        if (i > valueOf.intValue()) {
            i = valueOf.intValue();
        }
        return i + height;
    }

    /**
     * Shows the marketplace row when the item has any marketplace info, then shows or hides the
     * primary and secondary text on their own, setting text only on the views it shows; with no
     * info the whole row is hidden.
     */
    private final void bindMarketplaceInfo(Aweme aweme) {
        if (MarketplaceTextHelper.hasMarketplaceInfo(aweme)) {
            LinearLayout linearLayout = this.marketplaceLayout;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
            }
            if (MarketplaceTextHelper.hasPrimaryText(aweme)) {
                TextView textView = this.marketplacePrimaryView;
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
                TextView textView2 = this.marketplacePrimaryView;
                if (textView2 != null) {
                    textView2.setText(MarketplaceTextHelper.getPrimaryText(aweme));
                }
            } else {
                TextView textView3 = this.marketplacePrimaryView;
                if (textView3 != null) {
                    textView3.setVisibility(View.GONE);
                }
            }
            if (MarketplaceTextHelper.hasSecondaryText(aweme)) {
                TextView textView4 = this.marketplaceSecondaryView;
                if (textView4 != null) {
                    textView4.setVisibility(View.VISIBLE);
                }
                TextView textView5 = this.marketplaceSecondaryView;
                if (textView5 != null) {
                    textView5.setText(MarketplaceTextHelper.getSecondaryText(aweme));
                    return;
                }
                return;
            }
            TextView textView6 = this.marketplaceSecondaryView;
            if (textView6 != null) {
                textView6.setVisibility(View.GONE);
                return;
            }
            return;
        }
        LinearLayout linearLayout2 = this.marketplaceLayout;
        if (linearLayout2 != null) {
            linearLayout2.setVisibility(View.GONE);
        }
    }

    public final TranslationTracker getTranslationTracker() {
        return (TranslationTracker) this.translationTrackerLazy.getValue();
    }

    @Override
    public final void setAnimatorListener(AnimatorListenerAdapter animatorListenerAdapter) {
        this.animatorListener = animatorListenerAdapter;
    }

    /**
     * Puts layout on descView and records it as currentLayout. With z true the view's max height
     * is capped at the helper's max text height, so longer text scrolls; with z false it is
     * unbounded. The toggle is then moved to the bottom corner that matches the last line's
     * paragraph direction.
     */
    public final void applyLayout(Layout layout, boolean z) {
        ScrollableTextView scrollableTextView = this.descView;
        if (scrollableTextView != null) {
            scrollableTextView.setTextLayout(layout);
        }
        this.currentLayout = layout;
        ScrollableTextView scrollableTextView2 = this.descView;
        if (scrollableTextView2 != null) {
            scrollableTextView2.setMaxHeight(z ? getViewModel().getMaxTextHeight() : Integer.MAX_VALUE);
        }
        int paragraphDirection = layout.getParagraphDirection(layout.getLineCount() - 1);
        TuxTextView tuxTextView = this.toggleView;
        ViewGroup.LayoutParams layoutParams = tuxTextView != null ? tuxTextView.getLayoutParams() : null;
        FrameLayout.LayoutParams frameParams = layoutParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) layoutParams : null;
        if (frameParams != null) {
            // Left-to-right text puts the toggle at bottom-right, otherwise at bottom-left.
            frameParams.gravity = paragraphDirection == 1 ? 85 : 83;
        }
        TuxTextView tuxTextView2 = this.toggleView;
        if (tuxTextView2 != null) {
            tuxTextView2.setLayoutParams(frameParams);
        }
    }

    @Override
    public final void setAweme(Aweme aweme) {
        // A null aweme leaves the view unchanged.
        if (aweme != null) {
            if (aweme.isAd()) {
                // For ads, sends the item id, description and markup text as an ad_desc_monitor
                // event; a JSON error is caught and binding carries on.
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("group_id", aweme.aid);
                    jSONObject.put("desc", aweme.desc);
                    ClientText originalClientText = aweme.originalClientText;
                    jSONObject.put("markup_text", originalClientText != null ? originalClientText.markupText : null);
                    AsyncMonitor.reportEventDetailed("ad_desc_monitor", null, jSONObject, null);
                } catch (Exception e) {
                    if (aweme == null) {
                        return;
                    }
                }
            }
            // Points the helper at the new item, takes its click handler from a weak cache by ad
            // status, and drops any earlier text result.
            DescriptionLayoutHelper viewModel = getViewModel();
            viewModel.aweme = aweme;
            WeakInstanceCache weakInstanceCache = viewModel.viewModelCache;
            viewModel.viewHandler = aweme.isAd() ? weakInstanceCache.obtain(OpenPanelClickHandler.class) : weakInstanceCache.obtain(NoOpClickHandler.class);
            viewModel.textResult = null;
            // Without displayable text the container is hidden and binding stops here, before the
            // cached layouts are cleared and before loadAsync runs.
            if (!getViewModel().hasDisplayableText()) {
                View view = this.containerView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            // Logs marketplace_anchor_show with enter_from and is_pause on the app log executor,
            // only when the anchor should show and a translation tracker exists.
            if (MarketplaceTextHelper.shouldShowAnchor(aweme) && getTranslationTracker() != null) {
                Map<String, String> map = getMarketplaceParams();
                TaskExecutor.call(new MarketplaceShowCallable(aweme, map, "marketplace_anchor_show", 14), AppLogEventTracker.getExecutor(), null);
            }
            // Clearing the previous item's layouts makes showLayout and toggleExpand return early
            // until new ones are stored.
            this.currentLayout = null;
            this.defaultEllipsizedLayout = null;
            this.defaultFullLayout = null;
            this.alternateFullLayout = null;
            this.alternateEllipsizedLayout = null;
            DescriptionLayoutHelper viewModel2 = getViewModel();
            AwemeViewHandler awemeViewHandler = viewModel2.viewHandler;
            // Uses a default display type when no handler was obtained.
            viewModel2.displayType = awemeViewHandler != null ? awemeViewHandler.getType() : ConfigValue2.getDefault();
            View view2 = this.containerView;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
            // Toggle and mask stay hidden and the frame wraps its content until showLayout sizes
            // them for the new layouts.
            TextView textView = this.toggleView;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
            View view3 = this.expandMaskView;
            if (view3 != null) {
                view3.setVisibility(View.GONE);
            }
            FrameLayout frameLayout = this.textFrame;
            if (frameLayout != null) {
                ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
            // Layout building starts only after the reset above. Both flags are false here, while
            // onMarketplaceUpdate passes the current forceRefresh and true.
            getViewModel().loadAsync(aweme, this.toggleView, false, false);
            bindMarketplaceInfo(aweme);
        }
    }

    /**
     * Stores a pair whose first element becomes the full layout and whose second becomes the
     * ellipsized one: alternate slots when z is true, default slots otherwise. A null ellipsized
     * layout means showLayout shows no toggle or mask.
     */
    public final void setLayouts(boolean z, Pair<? extends Layout, ? extends Layout> pair) {
        if (z) {
            this.alternateFullLayout = pair.getFirst();
            this.alternateEllipsizedLayout = pair.getSecond();
        } else {
            this.defaultFullLayout = pair.getFirst();
            this.defaultEllipsizedLayout = pair.getSecond();
        }
    }

    /**
     * Shows the alternate text when z is true, the default text otherwise, and does nothing when
     * that set has no full layout. With z2 true, forceRefresh is switched on first, which selects
     * the full layout below. The status indicator gets 2 for alternate and 0 for default, and the
     * scroll goes back to the top.
     */
    public final void showLayout(boolean z, boolean z2) {
        Layout layout;
        if (z) {
            layout = this.alternateFullLayout;
        } else {
            layout = this.defaultFullLayout;
        }
        if (layout == null) {
            return;
        }
        DescriptionViewModel layoutViewModel = getLayoutViewModel();
        if (layoutViewModel != null) {
            layoutViewModel.textState.translationShown = z;
        }
        if (z2) {
            getViewModel().forceRefresh = true;
        }
        TranslationStatusView statusIndicator = this.statusIndicator;
        if (statusIndicator != null) {
            statusIndicator.setStatus(z ? 2 : 0);
        }
        Layout layout2 = z ? this.alternateEllipsizedLayout : this.defaultEllipsizedLayout;
        ScrollableTextView scrollableTextView = this.descView;
        if (scrollableTextView != null) {
            scrollableTextView.setScrollY(0);
        }
        // With forceRefresh off and an ellipsized layout present, that layout is shown unbounded
        // at its own height and the mask is hidden. Otherwise the full layout is shown capped, the
        // frame gets getCollapsedHeight, and the mask and toggle appear only when an ellipsized
        // layout exists.
        boolean z3 = getViewModel().forceRefresh;
        if (!z3 && layout2 != null) {
            applyLayout(layout2, false);
            FrameLayout frameLayout = this.textFrame;
            if (frameLayout != null) {
                ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = layout2.getHeight();
                }
            }
            View view = this.expandMaskView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        } else {
            applyLayout(layout, true);
            int height = getCollapsedHeight(layout.getHeight(), layout2 != null);
            FrameLayout frameLayout2 = this.textFrame;
            if (frameLayout2 != null) {
                ViewGroup.LayoutParams layoutParams2 = frameLayout2.getLayoutParams();
                if (layoutParams2 != null) {
                    layoutParams2.height = height;
                }
            }
            if (layout2 == null) {
                View view3 = this.expandMaskView;
                if (view3 != null) {
                    view3.setVisibility(View.GONE);
                }
                TextView textView2 = this.toggleView;
                if (textView2 != null) {
                    textView2.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            View view4 = this.expandMaskView;
            if (view4 != null) {
                view4.setVisibility(View.VISIBLE);
            }
        }
        // Both paths that reach this point have an ellipsized layout, so the toggle is shown and
        // labelled from forceRefresh.
        TextView textView3 = this.toggleView;
        if (textView3 != null) {
            textView3.setVisibility(View.VISIBLE);
        }
        updateToggleText(z3);
    }

    @Override
    public final void applyLayerType() {
        // Sets a hardware layer only when the experiment value is 1; any other value leaves the
        // layer type unchanged.
        if (((Number) ExpHolderY.exp$delegate.getValue()).intValue() == 1) {
            View view = this.textFrame;
            if (view != null) {
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        }
    }

    /**
     * z true shows string d7z and false shows d80; without a context the toggle text is set to
     * null.
     */
    public final void updateToggleText(boolean z) {
        String str = null;
        if (z) {
            Context context = this.rootView.getContext();
            if (context != null) {
                str = context.getString(R.string.d7z);
            }
        } else {
            Context context2 = this.rootView.getContext();
            if (context2 != null) {
                str = context2.getString(R.string.d80);
            }
        }
        TextView textView = this.toggleView;
        if (textView != null) {
            textView.setText(str);
        }
    }

    @Override
    public final List<View> getVisibleViews() {
        // Reports the container alone when it exists, otherwise whatever the base class lists.
        View view = this.containerView;
        if (view != null) {
            return Collections.singletonList(view);
        }
        return super.getVisibleViews();
    }

    /**
     * Animates textFrame between the full layout and the ellipsized layout of the active pair,
     * which is the alternate pair while the translation is visible. Returns quietly when either
     * view model or the full layout is missing.
     */
    public final void toggleExpand(boolean z) {
        DescriptionLayoutHelper viewModel = getViewModel();
        if (viewModel == null) {
            return;
        }
        DescriptionViewModel layoutViewModel = getLayoutViewModel();
        if (layoutViewModel == null) {
            return;
        }
        // True when z equals forceRefresh. Such a call is reported as an exception event and
        // ignored; for example, forceRefresh false with z false returns here, and z true goes on.
        if (z != !viewModel.forceRefresh) {
            String enterFrom = getParam("enter_from");
            Aweme aweme = viewModel.aweme;
            Pair[] pairArr = new Pair[2];
            pairArr[0] = new Pair<>("to_expand", String.valueOf(z));
            pairArr[1] = new Pair<>("reason", "toExpand same with shouldExpand");
            ExceptionReporter.report(4, enterFrom, aweme, MapUtils.mapOf(pairArr));
            return;
        }
        // No layout has been applied since the last setAweme, so there is nothing to animate from.
        if (this.currentLayout == null) {
            return;
        }
        Pair pair = layoutViewModel.textState.isTranslationVisible() ? new Pair<>(this.alternateFullLayout, this.alternateEllipsizedLayout) : new Pair<>(this.defaultFullLayout, this.defaultEllipsizedLayout);
        Layout layout = (Layout) pair.getFirst();
        Layout layout2 = (Layout) pair.getSecond();
        if (layout == null) {
            return;
        }
        Layout targetLayout;
        // The target is the ellipsized layout. With z true a missing one ends the call after a
        // report; with z false it is reported and the full layout is used in its place.
        if (z) {
            if (layout2 == null) {
                String enterFrom2 = getParam("enter_from");
                Aweme aweme2 = getViewModel().aweme;
                Pair[] pairArr2 = new Pair[2];
                pairArr2[0] = new Pair<>("to_expand", String.valueOf(z));
                pairArr2[1] = new Pair<>("reason", "not ellipsizable, so not expandable");
                ExceptionReporter.report(4, enterFrom2, aweme2, MapUtils.mapOf(pairArr2));
                return;
            }
            targetLayout = layout2;
        } else if (layout2 == null) {
            String enterFrom3 = getParam("enter_from");
            Aweme aweme3 = getViewModel().aweme;
            Pair[] pairArr3 = new Pair[2];
            pairArr3[0] = new Pair<>("to_expand", String.valueOf(z));
            pairArr3[1] = new Pair<>("reason", "go into expand mode but new layout not ellipsizable");
            ExceptionReporter.report(4, enterFrom3, aweme3, MapUtils.mapOf(pairArr3));
            targetLayout = layout;
        } else {
            targetLayout = layout2;
        }
        // The flag changes before the animation starts, so any read of forceRefresh during the
        // animation already sees the new state.
        getViewModel().forceRefresh = z;
        // Cancelling the running animation keeps two animators from driving the frame height at
        // the same time.
        Animator animator = this.heightAnimator;
        if (animator != null) {
            animator.cancel();
        }
        int height = targetLayout.getHeight();
        // The capped height always includes the toggle, as in showLayout's capped path when an
        // ellipsized layout exists.
        int collapsedHeight = getCollapsedHeight(layout.getHeight(), true);
        ValueAnimator valueAnimator;
        // When the full layout is on screen, the height runs from the capped full height to the
        // target's height and DescriptionShowListener gets the ellipsized layout. Otherwise it
        // runs from the target's height back to the capped height and DescriptionHideListener gets
        // the full layout. The update dispatchers are called on each frame.
        if (layout.equals(this.currentLayout)) {
            valueAnimator = ValueAnimator.ofInt(collapsedHeight, height);
            valueAnimator.addUpdateListener(new AnimatorUpdateDispatcher(this, 15));
            valueAnimator.addListener(new DescriptionShowListener(this, layout2));
        } else {
            valueAnimator = ValueAnimator.ofInt(height, collapsedHeight);
            valueAnimator.addUpdateListener(new AnimatorUpdateDispatcher(this, 16));
            valueAnimator.addListener(new DescriptionHideListener(this, layout));
        }
        this.heightAnimator = valueAnimator;
        // 150 ms when z is true and 100 ms otherwise, at constant speed.
        valueAnimator.setDuration(z ? 150L : 100L);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.start();
    }

    /**
     * Acts only on marketplace items. With displayable text, the container shows unless hidden,
     * toggle and mask hide, the frame wraps its content, and layouts are rebuilt with the current
     * forceRefresh; unlike setAweme, the cached layouts are not cleared. Without displayable text
     * the container hides. The marketplace row is rebound in both cases.
     */
    @Override
    public final void onMarketplaceUpdate() {
        Aweme aweme = getViewModel().aweme;
        if (aweme == null) {
            return;
        }
        if (!aweme.isMarketplace()) {
            return;
        }
        if (getViewModel().hasDisplayableText()) {
            View view = this.containerView;
            if (view != null) {
                view.setVisibility(!isHidden() ? 0 : 8);
            }
            TextView textView = this.toggleView;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
            View view2 = this.expandMaskView;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
            View view3 = this.textFrame;
            if (view3 != null) {
                ViewGroup.LayoutParams layoutParams = view3.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
            getViewModel().loadAsync(aweme, this.toggleView, getViewModel().forceRefresh, true);
        } else {
            View view4 = this.containerView;
            if (view4 != null) {
                view4.setVisibility(View.GONE);
            }
        }
        bindMarketplaceInfo(aweme);
    }

    public final DescriptionLayoutHelper getViewModel() {
        return (DescriptionLayoutHelper) this.viewModelLazy.getValue();
    }

    public final DescriptionViewModel getLayoutViewModel() {
        return (DescriptionViewModel) this.layoutViewModelLazy.getValue();
    }

    /**
     * Counts description shows per ad id in the shared SymbolMaps.indexByName map, only while no
     * text result is set; the first show stores 1. Null and non-ad items are not counted.
     */
    @Override
    public final void onDescriptionShow() {
        if (getViewModel().textResult == null) {
            Aweme aweme = getViewModel().aweme;
            if (aweme != null) {
                if (!aweme.isAd()) {
                    return;
                }
                String aid = aweme.aid;
                Integer num = SymbolMaps.indexByName.get(aid);
                int count = num != null ? num : 0;
                Map<String, Integer> map = SymbolMaps.indexByName;
                count++;
                map.put(aid, count);
            }
        }
    }

    /**
     * Counts clicks the same way as onDescriptionShow counts shows, but in SymbolMaps.nameByIndex.
     */
    @Override
    public final void onDescriptionClick() {
        if (getViewModel().textResult == null) {
            Aweme aweme = getViewModel().aweme;
            if (aweme != null) {
                if (!aweme.isAd()) {
                    return;
                }
                String aid = aweme.aid;
                Integer num = SymbolMaps.nameByIndex.get(aid);
                int count = num != null ? num : 0;
                Map<String, Integer> map = SymbolMaps.nameByIndex;
                count++;
                map.put(aid, count);
            }
        }
    }

    /**
     * is_pause is false when no FeedActionHost component is found. For example, a paused host
     * gives is_pause "true" next to the enter_from param.
     */
    public final Map<String, String> getMarketplaceParams() {
        FeedActionHost feedActionHost = getComponent(FeedActionHost.class);
        boolean z = feedActionHost != null && feedActionHost.isPaused();
        Pair[] pairArr = new Pair[2];
        pairArr[0] = new Pair<>("enter_from", getParam("enter_from"));
        pairArr[1] = new Pair<>("is_pause", String.valueOf(z));
        return MapUtils.mapOf(pairArr);
    }

    /**
     * Hiding always hides the container. Unhiding shows it again only when the helper has
     * displayable text, and otherwise leaves it as it is.
     */
    @Override
    public final void onHiddenChanged(boolean z) {
        if (z) {
            View view = this.containerView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            return;
        }
        if (getViewModel().hasDisplayableText()) {
            View view2 = this.containerView;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
        }
    }
}
