/*
 * Owns one push banner and its lifetime. The constructor builds the PushBannerView, gives it two
 * dismiss callbacks, wires drag, click and touch handling on the pull-up panel, and starts an
 * auto-dismiss timer on the main thread. show attaches the banner directly to the current
 * activity's decor view rather than through PopupWindow's own show methods. hide slides the banner
 * out and submits disappear and cancel work, and dismiss removes it from the decor view and calls
 * listener.onHide. The showing flag is set by show, cleared by dismiss, and gates hide.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.zhiliaoapp.musically.tg.R;

public final class PushPopupWindow extends PopupWindow {

    public boolean showing;
    /**
     * Static and mutable, so it is shared by every instance. It is read only in the constructor,
     * so a change affects only popups created afterwards.
     */
    public static long autoDismissDelay = 5000L;
    public final InnerPushMessage pushData;
    public CardListener listener;
    public PushBannerView contentView;
    public View dragView;
    public SharePanelView pullUpLayout;
    public final Handler handler;
    public final Runnable dismissTask;

    public PushPopupWindow(Context context, InnerPushMessage message, CardListener pushCardListener) {
        super(context);
        this.pushData = message;
        this.listener = pushCardListener;

        setWidth(DensityUtils.getScreenWidth(context));

        LazyInitializer onDismiss = new LazyInitializer(this, 410);

        this.contentView = new PushBannerView(context, message, onDismiss);
        PushBannerView view = this.contentView;

        view.setDismissWindow(new LazyInitializer(this, 411));
        setContentView(view);

        // These are the same ids the banner used for pullUpLayout and dragLayout, so these fields
        // point at the same view objects.
        this.pullUpLayout = (SharePanelView) getContentView().findViewById(R.id.cj7);
        this.dragView = getContentView().findViewById(R.id.bxa);

        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Looper mainLooper = Looper.getMainLooper();
        // Bound to the main looper, so the dismiss task runs on the UI thread whatever thread
        // built this popup.
        this.handler = new Handler(mainLooper);
        this.dismissTask = new ARunnableS2S0100000_1(this, 187);

        SharePanelView panel = this.pullUpLayout;
        panel.dragView = this.dragView;
        panel.clickDispatcher = new ClickDispatcher(this);
        panel.touchListener = new PushPopupAutoDismissTouchListener(this);

        this.dragView.setOnClickListener(new ClickListener(this, 139));

        // The countdown starts here, not in show(), so time between construction and show counts
        // toward the delay, which is 5000 ms by default.
        this.handler.postDelayed(this.dismissTask, autoDismissDelay);
    }

    public final void show() {
        Activity activity = ActivityTracker.instance.getCurrentActivity();
        if (activity == null) return;

        Activity current = ActivityTracker.instance.getCurrentActivity();
        View decorView = current != null && current.getWindow() != null ?
                current.getWindow().getDecorView() : null;
        ViewGroup group = (ViewGroup) (decorView instanceof ViewGroup ? (ViewGroup) decorView : null);
        if (group == null) return;

        // Gravity 48 is Gravity.TOP; with the status-bar top margin, the full-width banner sits
        // just under the status bar.
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((FrameLayout.LayoutParams) params).gravity = 48;
        ((FrameLayout.LayoutParams) params).topMargin = DensityUtils.getStatusBarHeight(activity);
        group.addView(this.contentView, params);

        PushBannerView view = this.contentView;
        float ty = view.pullUpLayout.getTranslationY();

        ValueAnimator anim = ValueAnimator.ofFloat(1.0F, 0.0F);
        anim.setDuration(300L);
        anim.setInterpolator(AnimationFactory.createDecelerate());
        anim.addUpdateListener(new SlideOutAnimatorListener(view, ty));
        anim.start();

        this.showing = true;
        this.listener.onShow();

        InnerPushMessage msg = this.pushData;
        LazyInitializer tracker = new LazyInitializer(msg, 409);
        FunctionTaskExecutors.submitAsync(AppLogEventTracker.getExecutor(), tracker);

        PushStatusReporter.report(this.pushData, PushDisplayState.DISPLAY_IN_APP);

        LazyInitializer state = new LazyInitializer(this, 413);
        FunctionTaskExecutors.submitAsync(ExecutorProvider.getExecutor(), state);
    }

    /**
     * Returns unless shown. showing stays true until dismiss() clears it, so a second call before
     * then repeats the animation and the reports.
     */
    public final void hide(boolean byAction) {
        if (!this.showing) return;

        PushBannerView view = this.contentView;
        float height = view.getHeight();

        ValueAnimator anim = ValueAnimator.ofFloat(0.0F, -1.0F);
        anim.setDuration(300L);
        anim.setInterpolator(AnimationFactory.createStandard());
        anim.addUpdateListener(new SlideInAnimatorListener(view, height));
        anim.addListener(new PushBannerDismissAnimatorEndListener(view));
        anim.start();

        InnerPushMessage msg = this.pushData;
        // byAction is passed alike to the disappear report, the cancel action and the handler's
        // onExpandChanged.
        PushDisappearReporter reporter = new PushDisappearReporter(msg, byAction);
        FunctionTaskExecutors.submitAsync(AppLogEventTracker.getExecutor(), reporter);

        PushCancelAction cancel = new PushCancelAction(this, byAction);
        FunctionTaskExecutors.submitAsync(ExecutorProvider.getExecutor(), cancel);

        BasePushView handler = this.contentView.uiHandler;
        if (handler != null) {
            handler.onExpandChanged(byAction);
        }
    }

    @Override
    public final void dismiss() {
        // Cleared before the decor view lookup. If no ViewGroup is found, the banner stays
        // attached and onHide is skipped, but hide() still becomes a no-op.
        this.showing = false;

        Activity activity = ActivityTracker.instance.getCurrentActivity();
        View decorView = activity != null && activity.getWindow() != null ?
                activity.getWindow().getDecorView() : null;
        ViewGroup group = (ViewGroup) (decorView instanceof ViewGroup ? (ViewGroup) decorView : null);
        if (group == null) return;

        group.removeView(this.contentView);
        this.listener.onHide();
    }
}
