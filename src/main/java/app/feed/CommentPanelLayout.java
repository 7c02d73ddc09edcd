package app.feed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;

import com.ss.android.ugc.aweme.comment.widget.CommentPanelFirstLayoutListener;
import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommentPanelLayout extends LinearLayout implements Animator.AnimatorListener, NestedScrollingParent {
    public ObjectAnimator animator;
    public boolean touchInContent;
    public float downY;
    public float lastRawY;
    public boolean animating;
    public long animationDuration;
    public boolean contentNotScrollable;
    public View contentView;
    public float lastDeltaY;
    public boolean dragging;
    public Function1<? super Boolean, Unit> visibleChangedListener;
    public CommentStatusPoster statusPoster;
    public final LazyFactoryValue velocityTrackerLazy;
    public final int touchSlop;
    public final LazyFactoryValue minFlingVelocity;
    public final LazyFactoryValue maxFlingVelocity;
    public final LazyFactoryValue viewConfigurationLazy;

    private final VelocityTracker getVelocityTracker() {
        return (VelocityTracker) this.velocityTrackerLazy.getValue();
    }

    private final float getFlingThreshold() {
        return ((float) getMeasuredHeight()) * 0.35f;
    }

    private final float getHalfHeight() {
        return ((float) getMeasuredHeight()) * 0.5f;
    }

    private final float getDragDistance() {
        return ((float) getMeasuredHeight()) - getTranslationY();
    }

    public final ViewConfiguration getViewConfiguration() {
        return (ViewConfiguration) this.viewConfigurationLazy.getValue();
    }

    public final void showPanel() {
        setTranslationY(getFlingThreshold());
        if (getFlingThreshold() > 0.0f) {
            animateTranslation(this, getFlingThreshold(), 0.0f, new ExposeCallbackHandler(this, 86));
        }
    }

    public final void hidePanel() {
        animateTranslation(this, getTranslationY(), getMeasuredHeight(), new ExposeCallbackHandler(this, 87));
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.animating = true;
    }

    public CommentPanelLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, (byte) 0);
    }

    public CommentPanelLayout(Context context, AttributeSet attributeSet, byte b) {
        this(context, attributeSet, '\u0000');
    }

    public CommentPanelLayout(Context context, AttributeSet attributeSet, char c) {
        super(context, attributeSet, 0);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.velocityTrackerLazy = LazyFactory.create(StringTable.get(208));
        this.animationDuration = 200L;
        this.viewConfigurationLazy = LazyFactory.create(new LazyInitializer(context, 106));
        this.minFlingVelocity = LazyFactory.create(new LazyInitializer(this, 105));
        this.maxFlingVelocity = LazyFactory.create(new LazyInitializer(this, 104));
        this.contentNotScrollable = true;
        getViewTreeObserver().addOnGlobalLayoutListener(new CommentPanelFirstLayoutListener(this));
        setFocusableInTouchMode(true);
        if (CommentPanelAdapt.isAdaptEnabled()) {
            this.statusPoster = new CommentStatusPoster(getContext());
        }
        this.animationDuration = 200L;
    }

    private final void translateBy(int i) {
        setTranslationY(RecordFragment.clamp(getTranslationY() - ((float) i), getMeasuredHeight()));
        if (getAlpha() > 0.0f) {
            CommentStatusPoster poster = this.statusPoster;
            if (poster != null) {
                poster.postStatus(true, (int) getTranslationY());
            }
        }
    }

    public static final void animateTranslation(CommentPanelLayout layout, float from, float to, Function1 updateCallback) {
        if (layout.animating) {
            return;
        }
        if (layout.getTranslationY() == to) {
            if (layout.getDragDistance() == 0.0f) {
                Function1 listener = layout.visibleChangedListener;
                if (listener != null) {
                    listener.invoke(false);
                }
            }
            return;
        }
        ValueAnimator running = layout.animator;
        if (running != null && running.isRunning()) {
            running.cancel();
        }
        if (layout.getAlpha() > 0.0f || updateCallback != null) {
            CommentStatusPoster poster = layout.statusPoster;
            if (poster != null) {
                poster.postStatus(false, (int) to);
            }
        }
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(layout, LinearLayout.TRANSLATION_Y, new float[]{from, to});
        // An opening animation runs one millisecond longer so that onAnimationEnd can tell it apart.
        objectAnimator.setDuration(layout.animationDuration + (to == 0.0f ? 1L : 0L));
        objectAnimator.addListener(layout);
        if (updateCallback != null) {
            objectAnimator.addUpdateListener(new AnimatorUpdateDispatcher(updateCallback, 1));
        }
        if (layout.getTranslationY() == layout.getMeasuredHeight()) {
            objectAnimator.setStartDelay(50L);
        }
        objectAnimator.start();
        layout.animator = objectAnimator;
    }

    private final void settle(boolean z) {
        float measuredHeight;
        if (z) {
            measuredHeight = 0.0f;
        } else {
            measuredHeight = (float) getMeasuredHeight();
        }
        animateTranslation(this, getTranslationY(), measuredHeight, null);
    }

    public final void setOnVisibleChangedListener(Function1<? super Boolean, Unit> function1) {
        this.visibleChangedListener = function1;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        getVelocityTracker().addMovement(motionEvent);
        if (this.animating && motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    if (this.dragging) {
                        return true;
                    }
                    if (this.touchInContent) {
                        return false;
                    }
                    if (Math.abs(motionEvent.getY() - this.downY) > ((float) this.touchSlop)) {
                        this.dragging = true;
                        return true;
                    }
                } else if (action == 3) {
                    this.touchInContent = false;
                }
            } else {
                this.touchInContent = false;
            }
        } else {
            View content = (CellRecyclerView) findViewById(R.id.bt7);
            if (!content.isShown()) {
                content = (CellRecyclerView) findViewById(R.id.caz);
                if (!content.isShown()) {
                    content = null;
                }
            }
            this.contentView = content;
            boolean z;
            if (content == null || !TouchHitTester.INSTANCE.hitTest(motionEvent, this, content)) {
                View editText = (MentionEditText) findViewById(R.id.c5g);
                if (editText.hasFocus()) {
                    if (TouchHitTester.INSTANCE.hitTest(motionEvent, this, editText)) {
                        z = true;
                    } else {
                        View extraView = findViewById(R.id.bys);
                        z = extraView != null && extraView.getVisibility() == View.VISIBLE
                                && TouchHitTester.INSTANCE.hitTest(motionEvent, this, extraView);
                    }
                } else {
                    z = false;
                }
            } else {
                z = true;
            }
            this.touchInContent = z;
            View view2 = this.contentView;
            if (!(view2 instanceof ScrollingView)) {
                view2 = null;
            }
            ScrollingView scrollable = (ScrollingView) view2;
            this.contentNotScrollable = !(scrollable != null && scrollable.computeVerticalScrollExtent() < scrollable.computeVerticalScrollRange());
            float y = motionEvent.getY();
            this.downY = y;
            this.lastRawY = motionEvent.getRawY();
            this.lastDeltaY = 0.0f;
            this.dragging = false;
            getVelocityTracker().clear();
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final boolean onNestedFling(View view, float f, float f2, boolean z) {
        try {
            return super.onNestedFling(view, f, f2, z);
        } catch (Throwable unused) {
            return false;
        }
    }

    @Override
    public final void onNestedPreScroll(View view, int i, int i2, int[] iArr) {
        if (getTranslationY() > 0.0f) {
            translateBy(i2);
            if (this.touchInContent && !this.contentNotScrollable) {
                iArr[1] = iArr[1] + i2;
                return;
            }
            return;
        }
        View view2 = view;
        if (!(view2 instanceof ScrollingView)) {
            view2 = null;
        }
        ScrollingView scrollable = (ScrollingView) view2;
        int computeVerticalScrollOffset = scrollable != null ? scrollable.computeVerticalScrollOffset() : 0;
        if (i2 < 0 && (computeVerticalScrollOffset == 0 || !this.touchInContent)) {
            translateBy(i2);
        }
    }

    @Override
    public final void onNestedScroll(View view, int i, int i2, int i3, int i4) {
        try {
            super.onNestedScroll(view, i, i2, i3, i4);
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void onNestedScrollAccepted(View view, View view2, int i) {
    }

    @Override
    public final boolean onStartNestedScroll(View view, View view2, int i) {
        return view2 instanceof NestedScrollTarget && (i & 2) != 0;
    }

    @Override
    public final void onStopNestedScroll(View view) {
        settle(getDragDistance() >= getHalfHeight());
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.animating) {
            return true;
        }
        int action = motionEvent.getAction();
        if (action != 1) {
            if (action == 2) {
                this.lastDeltaY = motionEvent.getRawY() - this.lastRawY;
                this.lastRawY = motionEvent.getRawY();
                if (Math.abs(motionEvent.getY() - this.downY) > ((float) this.touchSlop)) {
                    this.dragging = true;
                }
                if (this.dragging) {
                    translateBy((int) (this.downY - motionEvent.getY()));
                }
                getVelocityTracker().addMovement(motionEvent);
                return true;
            } else if (action != 3) {
                getVelocityTracker().addMovement(motionEvent);
                return true;
            }
        }
        if (this.dragging) {
            this.dragging = false;
            getVelocityTracker().computeCurrentVelocity(1000, ((Number) this.maxFlingVelocity.getValue()).floatValue());
            if (Math.abs(getVelocityTracker().getYVelocity()) > ((Number) this.minFlingVelocity.getValue()).floatValue() && !this.animating) {
                boolean z = false;
                if (this.lastDeltaY < 0.0f) {
                    z = true;
                }
                settle(z);
                return true;
            }
            onStopNestedScroll(this);
            return true;
        }
        getVelocityTracker().addMovement(motionEvent);
        return true;
    }

    @Override
    public final boolean onNestedPreFling(View view, float f, float f2) {
        View view2 = view;
        if (!(view2 instanceof ScrollingView)) {
            view2 = null;
        }
        ScrollingView scrollable = (ScrollingView) view2;
        if (scrollable != null && scrollable.computeVerticalScrollOffset() != 0) {
            return false;
        }
        float f3 = -f2;
        if (f3 == 0.0f) {
            settle(getDragDistance() >= getHalfHeight());
        } else {
            boolean z = true;
            if (f3 >= 0.0f && getDragDistance() - (0.25f * f3) < getHalfHeight()) {
                z = false;
            }
            settle(z);
        }
        return true;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        boolean z = false;
        this.animating = false;
        this.animator = null;
        Function1<? super Boolean, Unit> function1 = this.visibleChangedListener;
        if (function1 != null) {
            if (getTranslationY() == 0.0f) {
                z = true;
            }
            function1.invoke(Boolean.valueOf(z));
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        boolean z = false;
        this.animating = false;
        this.animator = null;
        // The extra millisecond marks an opening animation.
        if (animator.getDuration() - this.animationDuration == 1) {
            z = true;
        }
        boolean z2 = z;
        Function1<? super Boolean, Unit> function1 = this.visibleChangedListener;
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(z2));
        }
        if (!z2) {
            this.contentView = null;
        }
    }
}
