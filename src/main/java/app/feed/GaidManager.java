/*
 * Keeps a gaid value in a static field and in the "gaid_sp_name" preferences. saveGaid fills both
 * stores; reportGaid calls it, updates GaidCache and queues an AppLogEvent; getGaid answers from
 * memory or from preferences. reportGaid keeps doing its work until a run finishes without an
 * exception.
 */
package app.feed;

import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;

import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.commercialize.utils.GaidLoadTask;

public class GaidManager {
   public static String gaid;
   public static boolean gaidReported;
   public static SharedPreferences prefs;

   static {
      prefs = ConfigPrefs.getPrefs(AppEnvironmentHolder.application, "gaid_sp_name", 0);
   }

   public static void reportGaidIfBackground() {
      // Runs only off the main thread, since saveGaid does its lookup in line and commits
      // preferences synchronously.
      if (Looper.myLooper() != Looper.getMainLooper()) {
         reportGaid();
      }
   }

   public static String getGaid() {
      String gaid = GaidManager.gaid;
      // While nothing is in memory, a GaidLoadTask is queued on the default executor and the
      // stored value, or its empty default, is returned at once.
      if (gaid == null) {
         TaskExecutor.execute(GaidLoadTask.INSTANCE, ExecutorProvider.getDefault(), null);
         return prefs.getString("key_gaid", "");
      } else {
         return gaid;
      }
   }

   public static void reportGaid() {
      if (!gaidReported) {
         try {
            saveGaid();
            String value = gaid;
            if (!StringUtils.isEmpty(value)) {
               if (!StringUtils.isEmpty(value) && !value.equals(GaidCache.gaid)) {
                  GaidCache.gaid = value;
               }

               AppLog appLog = AppLog.sInstance;
               if (appLog != null) {
                  AppLogEvent event = new AppLogEvent(13);
                  event.gaid = value;
                  appLog.enqueue(event);
               }
            }

            // Set even when no value was found, so later calls skip both the save and the report.
            gaidReported = true;
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * synchronized serializes concurrent saves so their lookups and commits do not overlap.
    */
   public static synchronized void saveGaid() {
      if (!gaidReported) {
         SharedPreferences.Editor editor = prefs.edit();

         try {
            TaggedValue info = com.google.android.gms.a.a.a.L(AppEnvironmentHolder.application);
            // Only a non-empty name updates preferences and memory; after an exception nothing is
            // put, but the editor is still committed.
            if (info != null && !TextUtils.isEmpty(info.name)) {
               editor.putString("key_gaid", info.name);
               gaid = info.name;
            }
         } catch (Exception e) {
         }

         editor.commit();
      }
   }
}
