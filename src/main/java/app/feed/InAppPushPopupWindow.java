/*
 * Shows an in-app push as a transparent, screen-wide popup that wraps the supplied layout inside a
 * SharePanelView, and keeps a dismissal runnable on a main-looper handler. The constructor sizes
 * the panel, applies pushData's duration, subscribes to show events, marks PushState running and
 * starts a background task. A click on the layout reports an ok event and the panel's close
 * callback reports a close event; both paths end in dismissIfNeeded, which records the dismiss
 * state, submits a task carrying the close type and clears the panel.
 */
package app.feed;

import app.lambda.ActionCallable;
import app.lambda.ActionRunnable;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.zhiliaoapp.musically.tg.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * In-app push popup that closes on timeout, on the close callback or on a click. It registers for
 * show events when built and unregisters in dismiss() or when it cannot be dismissed.
 */
public final class InAppPushPopupWindow extends PopupWindow implements View.OnClickListener, PopupCloseListener {
   /**
    * While true, dismissIfNeeded leaves the popup open; within this class only onClose clears it.
    */
   public boolean dismissBlocked;

   public boolean shown;

   public final Activity activity;

   public final InAppPushData pushData;

   public final SparkFragmentLayout contentLayout;

   /**
    * Delay used by restartTimeout; 5000 ms unless pushData.duration overrides it.
    */
   public int timeoutMillis;

   public final Runnable dismissRunnable;

   public final SharePanelView panelView;

   public final Handler handler;

   public String payload;

   public final SpecFeedEventHandler showEventHandler;

   public final SparkFragmentLayout sparkLayout;

   public InAppPushPopupWindow(Activity activity, InAppPushData pushData, SparkFragmentLayout layout) {
      super(activity);
      this.activity = activity;
      this.pushData = pushData;
      this.contentLayout = layout;
      this.timeoutMillis = 5000;
      this.dismissRunnable = new ActionRunnable(this, 341);
      this.panelView = new SharePanelView(activity);
      Looper mainLooper = Looper.getMainLooper();
      this.handler = new Handler(mainLooper);
      this.payload = "";
      this.showEventHandler = new SpecFeedEventHandler(this, 6);
      FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      EventBus.subscribe("send_spec_push_show", this.showEventHandler, "INN_APP_PUSH");
      this.panelView.setLayoutParams(panelParams);
      this.panelView.setBackgroundColor(Color.TRANSPARENT);
      Integer duration = pushData.duration;
      // duration is in seconds: a duration of 8 gives 8000 ms, while null keeps the 5000 ms
      // default.
      if (duration != null) {
         this.timeoutMillis = duration * 1000;
      }

      // The spark layout gets a fixed 66 dp height and 12 dp margins on every side inside the
      // panel.
      int height = (int) DensityUtils.dpToPx(activity, 66.0F);
      ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
      int margin = (int) DensityUtils.dpToPx(activity, 12.0F);
      layoutParams.setMargins(margin, margin, margin, margin);
      layout.setBackgroundColor(Color.TRANSPARENT);
      this.panelView.addView(layout, layoutParams);
      this.sparkLayout = layout;
      this.setBackgroundDrawable(new ColorDrawable(0));
      this.setContentView(this.panelView);
      this.setWidth(DensityUtils.getScreenWidth(AppContextHolder.application));
      // -2 is WRAP_CONTENT, so the popup height follows the panel's content.
      this.setHeight(-2);
      this.update();
      this.setAnimationStyle(R.style.x0);
      layout.setOnClickListener(this);
      SharePanelView panel = this.panelView;
      panel.contentView = layout;
      panel.closeListener = this;
      panel.touchListener = new TouchPressListener(this);
      // Marked running here and switched to STATE_DISMISS by dismissIfNeeded.
      PushState.state = "STATE_RUNNING";
      TaskExecutor.submit(new ActionCallable(this, 189)).continueWith(new SharedTaskContinuation(this, 14), TaskExecutor.executor, null);
   }

   @Override
   public final void onClose() {
      // Clearing the block first lets the following dismissIfNeeded actually close the popup.
      this.dismissBlocked = false;
      if (this.isShowing()) {
         PushState.type = "1";
         ControlConfig control = this.pushData.control;
         int controlType;
         // A missing control reports type 0, and a missing id or tasks value reports as an empty
         // string, so the event gets no null arguments.
         if (control != null) {
            controlType = control.type;
         } else {
            controlType = 0;
         }

         String pushId = this.pushData.inAppPushId;
         if (pushId == null) {
            pushId = "";
         }

         String tasks = this.pushData.tasks;
         if (tasks == null) {
            tasks = "";
         }

         PendantEventReporter.reportTypedEvent("close", controlType, pushId, tasks);
         // The pending timeout runnable is removed before dismissing, so it is not run after the
         // popup closes.
         this.cancelTimeout();
         this.dismissIfNeeded();
      }
   }

   public final void postDelayed(Runnable runnable, long delayMillis) {
      this.handler.postDelayed(runnable, delayMillis);
   }

   public final void cancelTimeout() {
      this.handler.removeCallbacks(this.dismissRunnable);
   }

   /**
    * Dismisses only while showing, not blocked and the activity is not finishing; otherwise, when
    * not showing or finishing, only the show-event registration is released. Any exception during
    * dismissal is swallowed.
    */
   public final void dismissIfNeeded() {
      if (!this.isShowing() || this.activity.isFinishing()) {
         EventBus.unregister("send_spec_push_show", this.showEventHandler);
      }
      if (this.isShowing() && !this.dismissBlocked) {
         try {
            if (!this.activity.isFinishing()) {
               PushState.state = "STATE_DISMISS";
               // Sends PushState.type, which onClose sets to 1, through a background
               // ActionCallable.
               Map<String, Object> params = new LinkedHashMap<>();
               params.put("type", PushState.type);
               TaskExecutor.submit(new ActionCallable(params, 187));
               // Panel children are removed before the superclass dismissal, which detaches the
               // spark layout from the panel.
               this.panelView.removeAllViews();
               this.dismiss();
            }
         } catch (Exception e) {
            // ignored
         }
      }
   }

   /**
    * Replaces any pending timeout with a fresh one, so repeated calls push the deadline back to
    * timeoutMillis after the latest call.
    */
   public final void restartTimeout() {
      SystemClock.uptimeMillis();
      this.cancelTimeout();
      this.postDelayed(this.dismissRunnable, this.timeoutMillis);
   }

   @Override
   public final void dismiss() {
      // Clears shown before the superclass dismissal; the unregister here also covers dismissals
      // that do not go through dismissIfNeeded.
      this.shown = false;
      EventBus.unregister("send_spec_push_show", this.showEventHandler);
      super.dismiss();
   }

   @Override
   public final void onClick(View view) {
      ControlConfig control = this.pushData.control;
      int controlType;
      if (control != null) {
         controlType = control.type;
      } else {
         controlType = 0;
      }

      String pushId = this.pushData.inAppPushId;
      if (pushId == null) {
         pushId = "";
      }

      String tasks = this.pushData.tasks;
      if (tasks == null) {
         tasks = "";
      }

      PendantEventReporter.reportTypedEvent("ok", controlType, pushId, tasks);
      // The touch-point report is sent only for a non-empty label; a missing limit is reported as
      // -1 and a missing source as an empty string.
      if (this.pushData.label.length() > 0) {
         int type = this.pushData.priority;
         String text = this.pushData.label;
         Integer targetId = this.pushData.limit;
         int target;
         if (targetId != null) {
            target = targetId;
         } else {
            target = -1;
         }

         String subText = this.pushData.source;
         if (subText == null) {
            subText = "";
         }

         PendantEventReporter.reportTouchPointClick(type, text, target, subText, "ok", -1);
      }

      // Unlike onClose, this does not cancel the pending timeout and leaves dismissBlocked as it
      // is.
      this.dismissIfNeeded();
   }
}
