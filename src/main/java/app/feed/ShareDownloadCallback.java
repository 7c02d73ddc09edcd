/*
 * Handles a download result given as a Boolean. On success with a current activity, it shows a
 * toast and sends an analytics event with enter_from. When the current activity is a
 * ToolsSystemShareActivity, success hands the media list, extras and callback to processMedia, and
 * failure calls the callback with -1000. For any other activity the callback is never called.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.os.Bundle;

import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;
import com.ss.android.ugc.aweme.creativetool.sysshare.ToolsSystemShareActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShareDownloadCallback extends LambdaBase implements Function1 {
   public String enterFrom;
   public List mediaList;
   public Bundle extras;
   public Function1 callback;

   public ShareDownloadCallback(String enterFrom, List mediaList, Bundle extras, Function1 callback) {
      super(1);
      this.enterFrom = enterFrom;
      this.mediaList = mediaList;
      this.extras = extras;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object param) {
      // A null argument fails the unboxing with NullPointerException.
      boolean success = (Boolean)param;
      Activity activity = ActivityTracker.instance.getCurrentActivity();
      if (success && activity != null) {
         ToastHelper.create(activity, com.zhiliaoapp.musically.tg.R.string.cl2).show();
         EventParams params = new EventParams();
         params.put("enter_from", this.enterFrom);
         EventAnalytics.sendEvent("aab_download_sucess_toast_show", params.params);
      }

      if (activity instanceof ToolsSystemShareActivity) {
         if (success) {
            CreativeToolApi api = ToolApiHolder.getApi(true);
            if (api != null) {
               // Nothing is called, not even the callback, when getApi returns null.
               api.processMedia((FragmentActivity)activity, this.mediaList, this.extras, this.callback);
            }
         } else {
            // Only this failure path calls the callback directly.
            this.callback.invoke(-1000);
         }
      }

      return Unit.INSTANCE;
   }
}
