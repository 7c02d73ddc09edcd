/*
 * Static helpers and shared state around feedback reply reminders. They cover a Keva store held in
 * a lazy value, the registrations that flushPending undoes, and a check that MainActivity is on
 * top. They also start a background task for the current special activity, post the reply dialog
 * show event and name the page the user is on.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.app.Activity;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.main.homepage.MainActivity;
import com.ss.android.ugc.aweme.tab.bottom.BottomTabManager;

import java.util.Locale;
import java.util.concurrent.Executors;

public final class FeedbackUtils {
   /**
    * Types removed from the two registries by flushPending.
    */
   public static int primaryFlushType;
   public static int secondaryFlushType;
   public static boolean mainTabFlag;
   public static boolean dialogFlag;
   public static boolean launchFlag;
   public static final LazyFactoryValue kevaHolder = LazyFactory.create(StringTable.get(472));
   public static String lastPageName = "";
   /** The feedback record page opened from a reply reminder (the "fe_record" setting's default). */
   public static String replyPageSchema = "app://webview/?url=https%3A%2F%2Fwww.app.example%2Finapp%2Ffeedback%2Frecord%3Fis_lite%3D1%26from_type%3Dfeedback_notification_comfirm&hide_nav_bar=1";

   public static Keva getKeva() {
      return (Keva)kevaHolder.getValue();
   }

   public static void flushPending() {
      KeyedCallbackRegistry.unregister(primaryFlushType);
      StringPairListenerRegistry.unregister(secondaryFlushType);
   }

   public static boolean isMainActivityTop() {
      return ActivityTracker.instance.getCurrentActivity() instanceof MainActivity;
   }

   public static void scheduleActivityWork() {
      Activity activity = ActivityTracker.getSpecialActivity();
      if(activity == null) {
         return;
      }

      System.currentTimeMillis();
      // Nothing runs when no special activity is tracked; otherwise the task is wrapped as a
      // Callable and run on TaskExecutor's executor.
      TaskExecutor.execute(Executors.callable(new ARunnableS2S0100000_1(activity, 173)), TaskExecutor.executor, null);
   }

   public static void reportReplyDialogShow() {
      EventBusHolder.INSTANCE.getBus().dispatchEvent(new KeyValuePair("feedback_reply_remind_dialog_show", null));
   }

   public static String getCurrentPageName() {
      BaseBottomTabItem tab = BottomTabManager.getCurrentTab();
      if(tab == null) {
         return "unknown_page";
      }

      String name;
      // On the home tab the name comes from the current feed type's key, and falls back to
      // unknown_feed_page when either the type or its key is null.
      if(tab.matchesKey("HOME")) {
         FeedType feedType = CurrentFeedPageHelper.getCurrentFeedType();
         if(feedType != null) {
            name = feedType.key;
            if(name != null) {
               return name;
            }
         }

         return "unknown_feed_page";
      }

      // Locale.ROOT keeps the lowercasing independent of the device language.
      name = TabItemUtils.getTabText(tab).toLowerCase(Locale.ROOT);
      return name;
   }
}
