/*
 * Shows in-app push messages and keeps the latest popup. show builds a PushPopupWindow whose
 * listener is the internal composite listener. It then attaches the banner to the current
 * activity's decor view below the status bar, slides it in and files display reports, catching any
 * Throwable and reporting it instead of throwing. The new popup becomes currentWindow whether or
 * not it was attached, and isShowing reads that popup's flag.
 */
package app.feed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Unit;

public final class PushManager {

    public PushPopupWindow currentWindow;
    /**
     * Copy-on-write set: adding the same listener twice keeps one entry, and iteration sees a
     * snapshot.
     */
    public final CopyOnWriteArraySet<CardListener> listeners = new CopyOnWriteArraySet<>();
    public final PushCardCompositeListener internalListener;

    public PushManager() {
        this.internalListener = new PushCardCompositeListener(this);
    }

    public final void show(final InnerPushMessage message) {
        PushPopupWindow popup = new PushPopupWindow(
                AppEnvironmentHolder.application, message, this.internalListener);

        Object result;
        try {
            // With no current activity, or a decor view that isn't a ViewGroup, nothing is
            // attached and no error is reported. The popup still replaces currentWindow, with
            // showing false.
            Activity activity = ActivityTracker.instance.getCurrentActivity();
            if (activity != null) {
                Activity current = ActivityTracker.instance.getCurrentActivity();
                View decorView = current != null && current.getWindow() != null ?
                        current.getWindow().getDecorView() : null;
                ViewGroup group = (ViewGroup) (decorView instanceof ViewGroup ? (ViewGroup) decorView : null);
                if (group != null) {
                    ViewGroup.LayoutParams params = new android.widget.FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((android.widget.FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
                    ((android.widget.FrameLayout.LayoutParams) params).topMargin =
                            DensityUtils.getStatusBarHeight(activity);
                    group.addView(popup.contentView, params);

                    PushBannerView view = popup.contentView;
                    float ty = view.pullUpLayout.getTranslationY();
                    ValueAnimator anim = ValueAnimator.ofFloat(1.0f, 0.0f);
                    anim.setDuration(300L);
                    anim.setInterpolator(AnimationFactory.createDecelerate());
                    anim.addUpdateListener(new SlideOutAnimatorListener(view, ty));
                    anim.start();
                    // currentWindow is only assigned after this block, so during onShow
                    // isShowing() still reflects the previous popup.
                    popup.showing = true;
                    popup.listener.onShow();
                    InnerPushMessage msg = popup.pushData;
                    LazyInitializer tracker = new LazyInitializer(msg, 409);
                    FunctionTaskExecutors.submitAsync(AppLogEventTracker.getExecutor(), tracker);
                    PushStatusReporter.report(popup.pushData, PushDisplayState.DISPLAY_IN_APP);
                    LazyInitializer state = new LazyInitializer(popup, 413);
                    FunctionTaskExecutors.submitAsync(ExecutorProvider.getExecutor(), state);
                }
            }
            result = Unit.INSTANCE;
        } catch (Throwable t) {
            result = new ErrorResult(t);
        }

        // Only the catch branch stores an ErrorResult, so a thrown failure is the only case
        // reported under show_push_message.
        Throwable thrown = ResultUtils.exceptionOrNull(result);
        if (thrown != null) {
            PushStatusReporter.reportError(message, "show_push_message", thrown.getMessage());
        }

        this.currentWindow = popup;
    }

    public final boolean isShowing() {
        PushPopupWindow w = this.currentWindow;
        return w != null && w.showing;
    }
}
