/*
 * Drives a three-option survey panel over a feed view from a swipe fraction between 0 and 1.
 * showTab lazily inflates the panel from a ViewStub, resets the item for the given SurveyState,
 * and attaches a fresh SwipeProgressListener to the item's SwipeProgressLayout. updateTabProgress
 * then maps each fraction to faded primary views, scaled secondary views, a background colour and
 * a four-step PanelState kept in the LayoutViewHolder. resetTab returns every piece to its resting
 * look. The state field supplies scale and offsets to scaleViews and the title margin. bindTab
 * asserts the layout is initialized, so it belongs after showTab.
 */
package app.feed;

import app.runnable.ResetRunnable;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Objects;

public final class BottomTabController {
    /**
     * Supplies heightRatio, top and bottom for scaling and title placement; both are skipped while
     * isValid() is false. It is put back to DEFAULT_STATE when the status becomes NONE.
     */
    public SurveyAdaptionResult state;
    public final BottomTabHost host;
    /**
     * Starting value for state, restored whenever the status is NONE.
     */
    public static final SurveyAdaptionResult DEFAULT_STATE = new SurveyAdaptionResult(1.0F, 0.0F, Float.NEGATIVE_INFINITY);
    /**
     * Resting background for the content view, used at fraction 0 and by resetTab. Every other
     * fraction takes the host's colour instead.
     */
    public static final int BACKGROUND_COLOR = Color.parseColor("#0C0B1C");

    public BottomTabController(BottomTabHost host) {
        this.host = host;
        state = DEFAULT_STATE;
        // Registers this instance with InstanceMonitor under its hash code turned into a string.
        InstanceMonitor.track(String.valueOf(hashCode()), 4);
    }

    /**
     * Does the same listener rebinding that showTab performs inline. The old listener is cleared
     * before setSurveyStatus, and a new SwipeProgressListener tied to this controller, these items
     * and the host's start callback is attached after it.
     */
    private final void bindSurveyStatus(SurveyState newStatus, AnimationItems items) {
        SwipeProgressLayout animator = items.animator;
        if (animator != null) {
            BottomTabSwipeProgressListener progressListener = host.getStartCallback();
            animator.setSwipeListener(null);
            animator.setSurveyStatus(newStatus);
            animator.setSwipeListener(new SwipeProgressListener(animator, progressListener, this, items));
        }
    }

    /**
     * Same per-status handling as the switch in showTab: NONE resets and restores DEFAULT_STATE,
     * while ATTACHED and SHOWING reset and then post a TabAction (5 or 6) through the layout
     * holder. Statuses outside these three do nothing.
     */
    private final void applyStatus(SurveyState surveyState, AnimationItems items, View anchorView) {
        switch (surveyState) {
            case NONE:
                resetTab(items);
                InFeedSurveyState.clearPendingDismiss();
                state = DEFAULT_STATE;
                break;
            case ATTACHED:
                resetTab(items);
                LayoutViewHolder layout = items.layoutViews;
                TabAction action = new TabAction(this, anchorView, items, 5);
                layout.postAction(action);
                break;
            case SHOWING:
                resetTab(items);
                layout = items.layoutViews;
                action = new TabAction(this, anchorView, items, 6);
                layout.postAction(action);
                break;
        }
    }

    /**
     * fraction must lie in [0, 1]. This and the other range checks in this class run only while
     * AssertionFlags.enabled is set.
     */
    public static void setAlphaFraction(List<? extends View> views, float fraction) {
        boolean validRange = fraction >= 0 && fraction <= 1;
        if (AssertionFlags.enabled && !validRange) {
            throw new AssertionError("Assertion failed");
        }
        // Fades four times faster than the fraction. For fraction 0.1 the alpha is 1 - 0.4 = 0.6;
        // from 0.25 upward every non-null view is fully transparent.
        float alpha = 1 - Math.min(fraction * 4, 1);
        for (View view : views) {
            if (view != null) {
                view.setAlpha(alpha);
            }
        }
    }

    /**
     * Undoes what updateTabProgress applies: primary views become opaque, the anchor's progress is
     * refreshed, secondary views lose their scale and shift, and the content background becomes
     * BACKGROUND_COLOR. contentView is used without a null check, so it must be set.
     */
    public static void resetTab(AnimationItems items) {
        for (View view : items.views) {
            if (view != null) view.setAlpha(1.0F);
        }
        AnimationAnchor anchor = items.anchor;
        if (anchor != null) anchor.refreshProgress();
        for (View view : items.secondaryViews) {
            if (view != null) {
                view.setScaleX(1.0F);
                view.setScaleY(1.0F);
                view.setTranslationY(0.0F);
            }
        }
        View contentView = items.contentView;
        contentView.setBackgroundColor(BACKGROUND_COLOR);
        LayoutViewHolder layout = items.layoutViews;
        // The panel is changed only once the stub has been inflated and only when selectedOption
        // is not already PanelState.NONE (1). In that case the panel is hidden and each option
        // gets its resting drawable, font and full opacity back.
        if (layout.initialized) {
            int optionState = layout.selectedOption;
            if (optionState != 1) {
                layout.selectedOption = PanelState.NONE;
                View container = layout.container;
                container.setVisibility(View.GONE);
                View loadingView = layout.loadingView;
                loadingView.setVisibility(View.INVISIBLE);
                for (TuxTextView view : CollectionsKt.listOf(new TuxTextView[]{layout.optionOne, layout.optionTwo, layout.optionThree})) {
                    view.setBackground(PlayerKitAppContext.application.getDrawable(R.drawable.ai8));
                    view.setTuxFont(51);
                    view.setAlpha(1.0F);
                }
            }
        }
    }

    /**
     * Same range rule as setAlphaFraction.
     */
    public static void collapseTab(AnimationItems items, float fraction) {
        boolean validRange = fraction >= 0 && fraction <= 1;
        if (AssertionFlags.enabled && !validRange) {
            throw new AssertionError("Assertion failed");
        }
        // At fraction 1 the reset is posted to the main looper, so it runs later on the main
        // thread rather than inside this call. Below 1, an inflated panel's result view is hidden
        // and shrunk to 0x0 with scale and shift cleared; a view that is already GONE (8) is left
        // alone.
        if (fraction == 1.0F) {
            Looper mainLooper = Looper.getMainLooper();
            final android.os.Handler handler = new android.os.Handler(mainLooper);
            handler.post(new ResetRunnable(items, 355));
        } else {
            boolean initialized = items.layoutViews.initialized;
            if (initialized) {
                View resultView = items.layoutViews.resultView;
                int visibility = resultView.getVisibility();
                if (visibility != 8) {
                    resultView.setVisibility(View.GONE);
                    ViewGroup.LayoutParams params = resultView.getLayoutParams();
                    params.width = 0;
                    params.height = 0;
                    resultView.setLayoutParams(params);
                    resultView.setScaleX(1.0F);
                    resultView.setScaleY(1.0F);
                    resultView.setTranslationY(0.0F);
                }
            }
        }
    }

    /**
     * Interpolates scale linearly from 1 at fraction 0 to state.heightRatio at fraction 1, and
     * moves each view down by state.top * fraction. Example: heightRatio 0.5 at fraction 0.5 gives
     * a scale of 0.5 + 0.25 = 0.75, and top 40 gives a shift of 20. Nothing changes while state is
     * invalid.
     */
    private final void scaleViews(List<? extends View> views, float fraction) {
        boolean validRange = fraction >= 0 && fraction <= 1;
        if (AssertionFlags.enabled && !validRange) {
            throw new AssertionError("Assertion failed");
        }
        boolean valid = state.isValid();
        if (!valid) return;

        float heightRatio = state.heightRatio;
        for (View view : views) {
            if (view != null) {
                float scale = 1 - fraction + heightRatio * fraction;
                view.setScaleX(scale);
                view.setScaleY(scale);
                view.setTranslationY(state.top * fraction);
            }
        }
    }

    /**
     * Posts the same deferred reset that collapseTab posts at fraction 1, without touching the
     * result view.
     */
    public static void resetTabLater(AnimationItems items) {
        Looper mainLooper = Looper.getMainLooper();
        final android.os.Handler handler = new android.os.Handler(mainLooper);
        handler.post(new ResetRunnable(items, 355));
    }

    /**
     * Stores two things in the layout holder: the host's end callback, which updateTabProgress
     * runs when the panel first becomes fully shown, and a SwipeCleanupTask bound to this
     * controller. Both stores assert the stub is already inflated, so this must follow the showTab
     * call that initializes the layout.
     */
    public final void bindTab(AnimationItems items) {
        LayoutViewHolder layout = items.layoutViews;
        EndCallback endCallback = host.getEndCallback();
        boolean initialized = layout.initialized;
        if (AssertionFlags.enabled && !initialized) {
            throw new AssertionError("Assertion failed");
        }
        layout.endCallback = endCallback;

        layout = items.layoutViews;
        SwipeCleanupTask task = new SwipeCleanupTask(this, items);
        initialized = layout.initialized;
        if (AssertionFlags.enabled && !initialized) {
            throw new AssertionError("Assertion failed");
        }
        layout.cleanupTask = task;
    }

    /**
     * Maps one swipe fraction in [0, 1] onto the whole item in a fixed order. It fades primary
     * views, hides or refreshes the anchor's progress, scales secondary views, picks the
     * background, advances the panel state, places the title, collapses the result view, and sets
     * or clears the pending-dismiss flag.
     */
    public final void updateTabProgress(AnimationItems items, float fraction) {
        boolean validRange = fraction >= 0 && fraction <= 1;
        if (AssertionFlags.enabled && !validRange) {
            throw new AssertionError("Assertion failed");
        }

        setAlphaFraction(items.views, fraction);
        AnimationAnchor anchor = items.anchor;

        validRange = fraction >= 0 && fraction <= 1;
        if (AssertionFlags.enabled && !validRange) {
            throw new AssertionError("Assertion failed");
        }
        // At exactly 0 the anchor's progress is refreshed. Any movement hides its progress view,
        // marks it hidden, and stops and rewinds its animator.
        boolean isInactive = fraction == 0.0F;
        if (isInactive) {
            if (anchor != null) anchor.refreshProgress();
        } else if (anchor != null) {
            ActivityUtils.setViewVisibility(anchor.progressView, 8);
            anchor.progressState.hidden = true;
            anchor.progressAnimator.stop();
            anchor.progressAnimator.reset();
        }

        // Scaling is skipped entirely until state is valid.
        scaleViews(items.secondaryViews, fraction);
        View contentView = items.contentView;
        int backgroundColor = host.getBackgroundColor();
        validRange = fraction >= 0 && fraction <= 1;
        if (AssertionFlags.enabled && !validRange) {
            throw new AssertionError("Assertion failed");
        }
        // The colour switches rather than blends: BACKGROUND_COLOR only at exactly 0, and the
        // host's getBackgroundColor() for any other fraction.
        isInactive = fraction == 0.0F;
        if (isInactive) {
            contentView.setBackgroundColor(BACKGROUND_COLOR);
        } else {
            contentView.setBackgroundColor(backgroundColor);
        }

        LayoutViewHolder layout = items.layoutViews;
        validRange = fraction >= 0 && fraction <= 1;
        if (AssertionFlags.enabled && !validRange) {
            throw new AssertionError("Assertion failed");
        }
        // Panel opacity rises only in the last quarter of the swipe. Fraction 0.875 gives (0.125 *
        // 4) = 0.5, fraction 1 gives 1, and anything up to 0.75 is floored to 0.
        float alpha = Math.max((fraction - 0.75F) * 4, 0.0F);
        validRange = alpha >= 0 && alpha <= 1;
        if (AssertionFlags.enabled && !validRange) {
            throw new AssertionError("Assertion failed");
        }
        // Zero opacity moves the panel to ATTACHED with the container and loading view invisible.
        // The selectedOption check keeps repeated zero updates from redoing this.
        boolean isLayoutHidden = alpha == 0.0F;
        if (isLayoutHidden) {
            boolean initialized = layout.initialized;
            if (AssertionFlags.enabled && !initialized) {
                throw new AssertionError("Assertion failed");
            }
            boolean needShow = layout.selectedOption != 2;
            if (needShow) {
                layout.selectedOption = PanelState.ATTACHED;
                View container = layout.container;
                container.setVisibility(View.INVISIBLE);
                View loadingView = layout.loadingView;
                loadingView.setVisibility(View.INVISIBLE);
            }
        } else {
            boolean isLayoutShown = alpha == 1.0F;
            if (isLayoutShown) {
                boolean initialized = layout.initialized;
                if (AssertionFlags.enabled && !initialized) {
                    throw new AssertionError("Assertion failed");
                }
                // Guarded by selectedOption, so listeners are attached and the end callback runs
                // once per arrival at SHOWING, not on every fraction-1 update.
                boolean needShow = layout.selectedOption != 4;
                if (needShow) {
                    layout.selectedOption = PanelState.SHOWING;
                    View container = layout.container;
                    container.setVisibility(View.VISIBLE);
                    container.setAlpha(1.0F);
                    // Swallows touches on the container so they stop there while the options are
                    // live.
                    container.setOnTouchListener(ConsumeTouchListener.INSTANCE);
                    TuxTextView optionOne = layout.optionOne;
                    optionOne.setOnClickListener(new ClickListener(layout, 229));
                    TuxTextView optionTwo = layout.optionTwo;
                    optionTwo.setOnClickListener(new ClickListener(layout, 230));
                    TuxTextView optionThree = layout.optionThree;
                    optionThree.setOnClickListener(new ClickListener(layout, 231));
                    View loadingView = layout.loadingView;
                    loadingView.setVisibility(View.INVISIBLE);
                    EndCallback callback = layout.endCallback;
                    if (callback != null) callback.invoke();
                }
            } else {
                boolean initialized = layout.initialized;
                if (AssertionFlags.enabled && !initialized) {
                    throw new AssertionError("Assertion failed");
                }
                // Between the ends the panel is ANIMATING. The container is made visible on first
                // entry, and its alpha follows the curve above on every call.
                boolean needUpdate = layout.selectedOption != 3;
                if (needUpdate) {
                    layout.selectedOption = PanelState.ANIMATING;
                    View container = layout.container;
                    int visibility = container.getVisibility();
                    boolean needShow = visibility != 0;
                    if (needShow) {
                        container.setVisibility(View.VISIBLE);
                    }
                }
                layout.container.setAlpha(alpha);
            }
        }

        // The title is placed only at the two ends and only with a valid state. Its top margin
        // becomes state.bottom truncated to an int (120.7 becomes 120). The cast requires the
        // title's params to be MarginLayoutParams.
        boolean isBoundary = fraction == 0.0F || fraction == 1.0F;
        if (isBoundary && state.isValid()) {
            float bottom = state.bottom;
            boolean initialized = layout.initialized;
            if (AssertionFlags.enabled && !initialized) {
                throw new AssertionError("Assertion failed");
            }
            View titleView = layout.titleView;
            ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
            Objects.requireNonNull(layoutParams, "");
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = (int) bottom;
            // Setting the same params object again makes the view request a layout for the changed
            // margin.
            titleView.setLayoutParams(titleView.getLayoutParams());
        }

        collapseTab(items, fraction);
        // pendingDismiss is set on any movement away from 0 and cleared through InFeedSurveyState
        // once the swipe is back at 0.
        isInactive = fraction == 0.0F;
        if (isInactive) {
            InFeedSurveyState.clearPendingDismiss();
        } else {
            boolean isPending = InFeedSurveyState.pendingDismiss;
            if (!isPending) {
                InFeedSurveyState.pendingDismiss = true;
            }
        }
    }

    /**
     * A null tabView makes this a no-op. Otherwise tabView is handed to the TabAction that is
     * posted for ATTACHED or SHOWING.
     */
    public final void showTab(View tabView, AnimationItems items, SurveyState status) {
        if (tabView == null) return;

        LayoutViewHolder layout = items.layoutViews;
        ViewStub stub = layout.stub;
        // Inflation is lazy: the stub is looked up in the holder's activity only while layout.stub
        // is null. A missing stub leaves it null, so the lookup is retried on the next call. A
        // successful inflate sets initialized and caches the panel's views for later calls.
        if (stub == null) {
            stub = (ViewStub) layout.activityHolder.get().findViewById(R.id.csd);
            layout.stub = stub;
            if (stub != null) {
                View inflated = stub.inflate();
                if (inflated != null) {
                    layout.initialized = true;
                    layout.container = inflated;
                    layout.titleView = inflated.findViewById(R.id.csc);
                    layout.contentView = inflated.findViewById(R.id.csf);
                    layout.resultView = inflated.findViewById(R.id.cgp);
                    layout.optionOne = (TuxTextView) inflated.findViewById(R.id.ceo);
                    layout.optionTwo = (TuxTextView) inflated.findViewById(R.id.cep);
                    layout.optionThree = (TuxTextView) inflated.findViewById(R.id.ceq);
                    layout.loadingView = inflated.findViewById(R.id.cu5);
                    // With valid copy-writing settings, the question and the three option labels
                    // are replaced from entries 0, 1 and 2 of copyWritingOptions, so that list
                    // needs at least three items.
                    if (SurveyCopyWritingSettings.isValid) {
                        View questionView = inflated.findViewById(R.id.cjj);
                        TextView questionText = (TextView) questionView;
                        String copyWritingQuestion = SurveyCopyWritingSettings.copyWritingQuestion;
                        questionText.setText(copyWritingQuestion);
                        TuxTextView optionOne = layout.optionOne;
                        Object item = SurveyCopyWritingSettings.copyWritingOptions.get(0);
                        optionOne.setText((CharSequence) item);
                        TuxTextView optionTwo = layout.optionTwo;
                        item = SurveyCopyWritingSettings.copyWritingOptions.get(1);
                        optionTwo.setText((CharSequence) item);
                        TuxTextView optionThree = layout.optionThree;
                        item = SurveyCopyWritingSettings.copyWritingOptions.get(2);
                        optionThree.setText((CharSequence) item);
                    }
                }
            }
        }

        // A null status throws here, since an enum switch dereferences it. Statuses outside these
        // three go straight on to the listener rebinding.
        switch (status) {
            case NONE:
                resetTab(items);
                InFeedSurveyState.clearPendingDismiss();
                state = DEFAULT_STATE;
                break;
            case ATTACHED: {
                resetTab(items);
                layout = items.layoutViews;
                TabAction action = new TabAction(this, tabView, items, 5);
                layout.postAction(action);
                break;
            }
            case SHOWING: {
                resetTab(items);
                layout = items.layoutViews;
                TabAction action = new TabAction(this, tabView, items, 6);
                layout.postAction(action);
                break;
            }
        }

        // The listener is cleared before setSurveyStatus and a fresh one is attached after it, so
        // the status is set while no listener is attached.
        SwipeProgressLayout animator = items.animator;
        if (animator != null) {
            BottomTabSwipeProgressListener progressListener = host.getStartCallback();
            animator.setSwipeListener(null);
            animator.setSurveyStatus(status);
            animator.setSwipeListener(new SwipeProgressListener(animator, progressListener, this, items));
        }

        // Only SHOWING counts as fully open: it posts the deferred reset through collapseTab.
        // Every other status hides the result view at once if the panel is inflated.
        float fraction = status == SurveyState.SHOWING ? 1.0F : 0.0F;
        collapseTab(items, fraction);
    }
}
