/*
 * Builds the in-app push banner: an EntryView sized to the screen width, whose close button and
 * container get close, touch and click handlers. An automatic dismiss is posted five seconds after
 * construction. ZeroRatingEntrance attaches contentView to the activity's decor view itself and
 * then calls onShow. animateDismiss runs onDismiss, reports the dismiss and slides the view up.
 * dismiss() detaches the view from the current activity's decor view.
 */
package app.feed;

import app.lambda.DispatchingRunnable;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EntrancePopupWindow extends PopupWindow {

    public final EntranceInfo entry;
    public final Handler handler;
    public EntryView contentView;
    public Function0<Unit> onShow;
    public Function0<Unit> onDismiss;
    public final Runnable autoDismissTask;

    public SharePanelView closeButton;

    public LinearLayout container;

    public EntrancePopupWindow(Context context, EntranceInfo entranceInfo,
                                      Function0<Unit> onShow, Function0<Unit> onDismiss) {
        super(context);

        entry = entranceInfo;
        this.onShow = onShow;
        this.onDismiss = onDismiss;
        handler = new Handler(Looper.getMainLooper());
        autoDismissTask = new DispatchingRunnable(this, 372);
        // init
        final int w = DensityUtils.getScreenWidth(context);
        setWidth(w);
        final EntryView view = new EntryView(context, entranceInfo);
        contentView = view;
        setContentView(view);
        // These lookups go through getContentView, so they must follow setContentView. The view
        // with id cj7 is the same close button that EntryView keeps as closeButton.
        final View view2 = getContentView().findViewById(R.id.cj7);
        closeButton = (SharePanelView) view2;
        View view3 = getContentView().findViewById(R.id.bxa);
        container = (LinearLayout) view3;
        setFocusable(false);
        setOutsideTouchable(false);
        // ColorDrawable(0) is fully transparent, so only the EntryView's own drawing shows.
        setBackgroundDrawable(new ColorDrawable(0));
        // bind click
        closeButton.contentLayout = container;
        closeButton.closeListener = new PopupDismissCallback(this);
        closeButton.touchListener = new PopupMoveCallback(this);
        container.setOnClickListener(new SharedViewClickDispatcher(this, 232));
        // The delay counts from construction, not from when the banner is attached, so any time
        // spent before attaching shortens its time on screen.
        handler.postDelayed(
            autoDismissTask,
            5000L
        );
    }

    public final void animateDismiss() {
        // onDismiss must be non-null. It runs before the dismiss report and before the animation
        // starts.
        final Function0<Unit> lambda = onDismiss;
        lambda.invoke();
        ClientActionReporter.reportEntranceAction(ClientActionType.ACTION_TYPE_DISMISS, entry);
        // animate
        final EntryView contentView = this.contentView;
        final float height = (float) contentView.getHeight();
        // Animates from 0 to -1 over 300 ms. SlideOutUpdateListener scales the measured height by
        // this value, so the close button moves up by up to the full view height while it fades
        // out.
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, -1f);
        animator.setDuration(300);
        animator.setInterpolator(AnimationFactory.createStandard());
        animator.addUpdateListener(new SlideOutUpdateListener(contentView, height));
        animator.start();
    }

  @Override
  public final void dismiss() {
    // Uses whichever activity ActivityTracker reports as current at call time. It returns without
    // change when there is none or when the decor view is not a ViewGroup. The PopupWindow's own
    // dismiss is not called.
    View contentView = null;
    final Activity activity = ActivityTracker.instance.getCurrentActivity();
    if (activity != null) {
      final Window window = activity.getWindow();
      contentView = window != null ? window.getDecorView() : null;
    }
    if (!(contentView instanceof ViewGroup)) {
      return;
    }
    ((ViewGroup) contentView).removeView(this.contentView);
  }
}
