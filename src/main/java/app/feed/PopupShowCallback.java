/*
 * Handles page-load results for an in-app push popup. On show it places the popup, schedules its
 * auto-dismiss and reports the display. On error it reports a load failure. Both paths read the
 * InAppPushPopupWindow held in holder.captured and end by writing the static
 * PopupStateHolder.state. That state becomes STATE_SHOW, with PopupStateHolder.popup set, only
 * after a complete show, and becomes STATE_INIT on every other ending.
 */
package app.feed;

import Y.ACallableS0S2001000_1;

import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import java.util.Objects;

public final class PopupShowCallback extends UriCallbackAdapter {

   public SharedTaskContinuation holder;

   public PopupShowCallback(SharedTaskContinuation continuationTask) {
      this.holder = continuationTask;
   }

   @Override
   public final void onError(Uri uri, String str) {
      ControlConfig controlConfig = ((InAppPushPopupWindow) this.holder.captured).pushData.control;
      // A missing control config reports type 0, and a null id or tasks value is sent as an empty
      // string.
      int i = controlConfig != null ? controlConfig.type : 0;
      String str2 = ((InAppPushPopupWindow) this.holder.captured).pushData.inAppPushId;
      if (str2 == null) {
         str2 = "";
      }
      String str3 = ((InAppPushPopupWindow) this.holder.captured).pushData.tasks;
      PendantEventReporter.reportTaskEvent(i, str2, str3 != null ? str3 : "", "lynx_load_error");
      PopupStateHolder.state = "STATE_INIT";
   }

   @Override
   public final void onEvent(PageContextResultHolder resultHolder3) {
   }

   @Override
   public final void onHide(Uri uri, View view) {
   }

   @Override
   public final void onShow(Uri uri, View view) {
      InAppPushPopupWindow pushPopupWindow2 = (InAppPushPopupWindow) this.holder.captured;
      // A finishing activity or a popup already on screen ends the attempt here, with the state
      // reset and nothing scheduled.
      if (pushPopupWindow2.activity.isFinishing() || pushPopupWindow2.isShowing()) {
         PopupStateHolder.state = "STATE_INIT";
         return;
      }
      SystemClock.uptimeMillis();
      // The dismiss runnable is posted before the try, so it stays scheduled for timeoutMillis
      // even when showing below throws.
      pushPopupWindow2.postDelayed(pushPopupWindow2.dismissRunnable, pushPopupWindow2.timeoutMillis);
      // A View can have only one parent, so the popup's content view (the panel that holds the
      // page) is detached from any earlier one first.
      if (pushPopupWindow2.panelView.getParent() != null) {
         ViewParent parent = pushPopupWindow2.panelView.getParent();
         Objects.requireNonNull(parent, "");
         ((ViewGroup)parent).removeView(pushPopupWindow2.panelView);
      }
      try {
         Window window = pushPopupWindow2.activity.getWindow();
         // Anchored on the activity's decor view, or null when there is no window, with the y
         // offset set to minus DensityUtils.getOffset.
         pushPopupWindow2.showAtLocation(window != null ? window.getDecorView() : null, 48, 0, -DensityUtils.getOffset(AppEnvironmentHolder.application));
         ControlConfig controlConfig = pushPopupWindow2.pushData.control;
         int i = controlConfig != null ? controlConfig.type : 0;
         String str = pushPopupWindow2.pushData.inAppPushId;
         if (str == null) {
            str = "";
         }
         String str2 = pushPopupWindow2.pushData.tasks;
         // Submits a callable built from type, id and tasks to the default pool, using the same
         // defaults as onError.
         TaskExecutor.execute(new ACallableS0S2001000_1(i, str, str2 != null ? str2 : "", 2), ThreadPools.defaultExecutor(), null);
         String str3 = pushPopupWindow2.pushData.pushText;
         // The touch-point report is skipped for empty pushText; a null pushLimit is sent as -1
         // and a null pushSource as an empty string.
         if (str3.length() > 0) {
            int i2 = pushPopupWindow2.pushData.pushType;
            String str4 = pushPopupWindow2.pushData.pushText;
            Integer num = pushPopupWindow2.pushData.pushLimit;
            int intValue = num != null ? num.intValue() : -1;
            String str5 = pushPopupWindow2.pushData.pushSource;
            PendantEventReporter.reportTouchPointShow(i2, str4, intValue, str5 != null ? str5 : "", -1);
         }
         // These three values are set only once showAtLocation and the reports have not thrown.
         pushPopupWindow2.shown = true;
         PopupStateHolder.state = "STATE_SHOW";
         PopupStateHolder.popup = pushPopupWindow2;
      } catch (Exception e) {
         // Any exception from showing or reporting leaves shown unset and the popup unpublished.
         PopupStateHolder.state = "STATE_INIT";
      }
   }

   @Override
   public final void onStart(Uri uri) {
   }
}
