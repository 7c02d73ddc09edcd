/*
 * Update info listener, shared through one instance, that calls dispatchCheck(true) when the
 * result is present and its LBL field is 11.
 */
package app.feed;

import com.google.android.play.core.a.a_2;

public final class UpdateCheckHandler<TResult> implements OnSuccessListener {
   public static final UpdateCheckHandler instance;

   static {
      instance = new UpdateCheckHandler<>();
   }

   public final void onSuccess(Object result) {
      a_2 updateInfo = (a_2)result;
      if(updateInfo != null && updateInfo.LBL == 11) {
         InAppUpdateManager.dispatchCheck(true);
      }

   }
}
