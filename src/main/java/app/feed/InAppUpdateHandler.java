/*
 * Handles the update info returned by the Play in-app update library. In a non-silent check, an
 * LBL of 11 hands off to dispatchCheck(false). Otherwise the check goes on if it is not silent, or
 * if the bypass flag or the version-gap rule allows it, and a top activity exists. It then starts
 * the update flow when L() holds and LB is 2, or, for a non-silent check with LB of 3, shows a
 * toast.
 */
package app.feed;

import android.app.Activity;

import com.google.android.play.core.a.a_2;
import com.zhiliaoapp.musically.tg.R;

public final class InAppUpdateHandler<TResult> implements OnSuccessListener {
   public boolean silent;

   public InAppUpdateHandler(boolean silent) {
      this.silent = silent;
   }

   public final void onSuccess(Object result) {
      a_2 updateInfo = (a_2)result;
      if(updateInfo != null) {
         int versionCode = updateInfo.L;
         if(!this.silent && updateInfo.LBL == 11) {
            InAppUpdateManager.dispatchCheck(false);
            return;
         }

         // Non-silent checks always pass this gate. Silent ones need the interval bypass, or
         // DayDiffChecker judging versionCode at least filterMinVersionDiff apart.
         if(!this.silent || UpdateIntervalBypass.isEnabled() || DayDiffChecker.isDayDiffAtLeast(versionCode, InAppUpdateManager.config.filterMinVersionDiff)) {
            Activity activity = InAppUpdateManager.getTopActivity();
            if(activity == null) {
               return;
            }

            if(updateInfo.L() && updateInfo.LB == 2) {
               com.google.android.play.core.a.b listenerManager = InAppUpdateManager.appUpdateManager;
               if(listenerManager != null) {
                  // The listener is registered on the manager before the flow is started.
                  listenerManager.L(InAppUpdateListener.INSTANCE);
               }

               try {
                  // Any exception thrown while starting the flow or recording it is swallowed, and
                  // the handler does nothing more.
                  com.google.android.play.core.a.b flowManager = InAppUpdateManager.appUpdateManager;
                  if(flowManager != null) {
                     // A null result skips both the dialog log and the show counters.
                     Boolean shown = flowManager.L(updateInfo, activity);
                     if(shown != null) {
                        if(shown.booleanValue()) {
                           UpdateScene trigger = InAppUpdateManager.lastTrigger;
                           UpdateEventLogger.logDialogEvent("inapp_update_gp_dialog_show", trigger != null ? trigger.scene : null, null);
                        }

                        // Only silent checks whose dialog was actually shown store the show time
                        // and raise the show count, which starts from 0 if absent.
                        if(this.silent && shown.booleanValue()) {
                           UpgradeStorage.getKeva().storeLong("last_show_upgrade_time_mills", System.currentTimeMillis());
                           UpgradeStorage.getKeva().storeInt("upgrade_show_times", UpgradeStorage.getKeva().getInt("upgrade_show_times", 0) + 1);
                        }
                     }
                  }
               } catch (Exception e) {
                  // failures while starting the update flow are ignored
               }
            } else if(!this.silent && updateInfo.LB == 3) {
               ToastHelper.create(activity, R.string.cg_).show();
               return;
            }
         }
      }

   }
}
