/*
 * Collects notice settings into one FloatingNoticeBundle through chained setters, then show()
 * builds a FloatingNoticeView, pins it full width to the bottom of the container, slides it in
 * and, unless auto-dismiss is off, posts its timed hide. The container comes from an Activity's
 * decor view, a Fragment's root view, a given ViewGroup, or showIn. The bundle object itself is
 * handed to the view, so later setter calls write into the same fields a shown notice reads.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatingNoticeBuilder implements MainThreadPoster.ContainerNotice {

    /**
     * Must be non-null by the time show() runs, which otherwise throws IllegalStateException.
     */
    public Context context;
    /**
     * Null when the decor or root view is not a ViewGroup or does not exist yet; show() then
     * throws.
     */
    public ViewGroup container;
    public FloatingNoticeBundle bundle;
    /**
     * dismiss() closes this with reason 3 when it is non-null.
     */
    public ToastView toastView;
    /**
     * Replaced by each show() that gets past its checks, so dismiss() reaches only the latest
     * notice.
     */
    public FloatingNoticeView noticeView;

    public FloatingNoticeBuilder(Activity activity) {
        this.bundle = new FloatingNoticeBundle();
        Window window = activity.getWindow();
        View decorView = window == null ? null : window.getDecorView();
        // A decor view that is not a ViewGroup leaves the container null.
        this.container = (ViewGroup) (decorView instanceof ViewGroup ? decorView : null);
        this.context = activity;
    }

    public FloatingNoticeBuilder(Fragment fragment) {
        this.bundle = new FloatingNoticeBundle();
        View view = fragment.getView();
        // getView() is null before the fragment creates its view, which also leaves the container
        // null.
        View rootView = view == null ? null : view.getRootView();
        this.container = (ViewGroup) (rootView instanceof ViewGroup ? rootView : null);
        this.context = fragment.getContext();
    }

    /** Shows the notice in the given container, which becomes this builder's container. */
    @Override
    public final View showIn(ViewGroup container) {
        // The container stays set, so later show() calls use it too.
        this.container = container;
        return show();
    }

    public FloatingNoticeBuilder(ViewGroup viewGroup) {
        this.bundle = new FloatingNoticeBundle();
        this.container = viewGroup;
        this.context = viewGroup.getContext();
    }

    public final FloatingNoticeBuilder setIconSize(int i) {
        this.bundle.iconSize = i;
        return this;
    }

    public final FloatingNoticeBuilder setDuration(long j) {
        this.bundle.duration = j;
        return this;
    }

    public final FloatingNoticeBuilder setIcon(TuxIconBuilder tuxIconBuilder, boolean z) {
        IconAdder iconAdder = new IconAdder(tuxIconBuilder);
        if (z) {
            // With z true the icon adder is wrapped in CenterAlignAction; otherwise it is used as
            // is.
            this.bundle.iconAction = new CenterAlignAction(iconAdder);
        } else {
            this.bundle.iconAction = iconAdder;
        }
        return this;
    }

    public final FloatingNoticeBuilder setOnClickListener(View.OnClickListener onClickListener) {
        this.bundle.clickListener = onClickListener;
        return this;
    }

    public final FloatingNoticeBuilder setTitle(CharSequence charSequence) {
        this.bundle.title = charSequence;
        return this;
    }

    /**
     * The Integer is the dismiss reason: 0 timer, 1 swipe to hidden, 2 the center toast's dismiss
     * callback, 3 dismiss() here.
     */
    public final FloatingNoticeBuilder setOnDismiss(Function1<? super Integer, Unit> function1) {
        this.bundle.onDismiss = function1;
        return this;
    }

    public final FloatingNoticeBuilder setAutoDismiss(boolean z) {
        // False skips the timed hide in show(), so the notice stays until it is swiped away or
        // dismissed.
        this.bundle.autoDismiss = z;
        return this;
    }

    /**
     * Both paths animate out through hide with reason 3 rather than removing the view at once.
     */
    public final void dismiss() {
        ToastView toastView = this.toastView;
        if (toastView != null) {
            toastView.dismiss(3);
        }
        FloatingNoticeView floatingNoticeView = this.noticeView;
        if (floatingNoticeView != null) {
            floatingNoticeView.dismiss(3);
        }
    }

    public final FloatingNoticeBuilder setStyleRes(int i) {
        this.bundle.styleRes = i;
        return this;
    }

    public final FloatingNoticeBuilder setActionClickListener(View.OnClickListener onClickListener) {
        this.bundle.actionClickListener = onClickListener;
        return this;
    }

    /** The least height of the notice's card, in pixels. */
    public final FloatingNoticeBuilder setHeight(int height) {
        this.bundle.height = height;
        return this;
    }

    /** The most lines the title may take; 0 keeps the layout's own limit. */
    public final FloatingNoticeBuilder setTitleMaxLines(int maxLines) {
        this.bundle.titleMaxLines = maxLines;
        return this;
    }

    public final FloatingNoticeBuilder setShowLeadingIcon(boolean show) {
        this.bundle.showLeadingIcon = show;
        return this;
    }

    /** The listener the close icon tells before it dismisses the notice. */
    public final FloatingNoticeBuilder setCancelListener(View.OnClickListener onClickListener) {
        this.bundle.cancelListener = onClickListener;
        return this;
    }

    public final FloatingNoticeBuilder setMessage(CharSequence charSequence) {
        this.bundle.message = charSequence;
        return this;
    }

    public final FloatingNoticeBuilder setSideMargin(int i) {
        this.bundle.sideMargin = i;
        return this;
    }

    public final FloatingNoticeBuilder setMessageRes(int i) {
        this.bundle.messageRes = i;
        return this;
    }

    public final FloatingNoticeBuilder setBottomOffset(int i) {
        this.bundle.bottomOffset = i;
        return this;
    }

    public final FloatingNoticeBuilder setActionText(CharSequence charSequence) {
        this.bundle.actionText = charSequence;
        return this;
    }

    /**
     * Requires a context, a container and a non-empty title or message; for example a null message
     * with an empty title throws IllegalStateException.
     */
    public final View show() {
        Context context = this.context;
        ViewGroup viewGroup = this.container;
        CharSequence message = this.bundle.message;
        CharSequence title = this.bundle.title;
        if (context == null) {
            throw new IllegalStateException("");
        }
        if (viewGroup != null) {
            // A notice needs a title or a message.
            boolean titleEmpty = title == null || title.length() == 0;
            boolean messageEmpty = message == null || message.length() == 0;
            if (!(titleEmpty && messageEmpty)) {
                FloatingNoticeView floatingNoticeView = new FloatingNoticeView(viewGroup, this.bundle, context);
                this.noticeView = floatingNoticeView;
                try {
                    // Zero specs are MeasureSpec.UNSPECIFIED, so the view measures to its content
                    // before it is attached.
                    floatingNoticeView.measure(0, 0);
                    // Each notice is tagged with its class, so this finds one left by an earlier
                    // show() and removes it directly, without calling its onDismiss, keeping one
                    // notice per container.
                    View findViewWithTag = floatingNoticeView.container.findViewWithTag(floatingNoticeView.getClass());
                    if (findViewWithTag != null) {
                        floatingNoticeView.container.removeView(findViewWithTag);
                    }
                    ViewGroup.LayoutParams layoutParams3 = null;
                    // Each known parent type gets full-width, wrap-height params pinned to its
                    // bottom: 12 is RelativeLayout.ALIGN_PARENT_BOTTOM and 80 is Gravity.BOTTOM.
                    if (floatingNoticeView.container instanceof RelativeLayout) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(12);
                        layoutParams3 = layoutParams;
                    } else if (floatingNoticeView.container instanceof LinearLayout) {
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams2.gravity = 80;
                        layoutParams3 = layoutParams2;
                    } else if (floatingNoticeView.container instanceof FrameLayout) {
                        FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams4.gravity = 80;
                        layoutParams3 = layoutParams4;
                    } else if (floatingNoticeView.container instanceof CalcLayout) {
                        CalcLayoutParams constraintLayoutParams2 = new CalcLayoutParams(-1);
                        constraintLayoutParams2.bottomAnchor = AnchorFactory.parse(floatingNoticeView.getContext(), "100%", "layout_bottom");
                        layoutParams3 = constraintLayoutParams2;
                    } else if (floatingNoticeView.container instanceof ConstraintContainer) {
                        // These params carry no bottom constraint; the constraint set applied
                        // after addView adds it.
                        layoutParams3 = new ConstraintLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    // Any other container type falls back to plain MATCH_PARENT by WRAP_CONTENT
                    // params.
                    if (layoutParams3 == null) {
                        layoutParams3 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    // Tagging comes before addView so the next show() can find and replace this
                    // notice.
                    floatingNoticeView.setTag(floatingNoticeView.getClass());
                    floatingNoticeView.container.addView(floatingNoticeView, layoutParams3);
                    // Runs after addView because the cloned set must already include this view;
                    // R.id.cwo is the id FloatingNoticeView gives itself.
                    if (floatingNoticeView.container instanceof ConstraintContainer) {
                        ConstraintSetBuilder constraintSetBuilder = new ConstraintSetBuilder();
                        constraintSetBuilder.cloneFrom((ConstraintContainer) floatingNoticeView.container);
                        constraintSetBuilder.connect(R.id.cwo, 4, 0, 4);
                        constraintSetBuilder.applyTo((ConstraintContainer) floatingNoticeView.container);
                    }
                    ((TuxCenterToast) floatingNoticeView.getCenterToast()).resetTranslation();
                    ((TuxCenterToast) floatingNoticeView.getCenterToast()).animateShow(true);
                    // The timer fires NoticeHideRunnable on the main looper after bundle.duration,
                    // 3000 ms by default, dismissing with reason 0.
                    if (floatingNoticeView.bundle.autoDismiss) {
                        new Handler(Looper.getMainLooper()).postDelayed(new NoticeHideRunnable(floatingNoticeView), floatingNoticeView.bundle.duration);
                    }
                } catch (Exception unused) {
                }
                // Returned even when attaching threw, since any exception in the block above is
                // caught.
                return this.noticeView;
            }
        }
        // Reached when the container is null or both title and message are empty.
        throw new IllegalStateException("");
    }
}
