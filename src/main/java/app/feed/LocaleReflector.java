/*
 * Sets the locale on the process-wide configuration held by Android's hidden ResourcesManager,
 * through reflection. If the Reflect call fails and ReflectFlags allows it, a retry looks the
 * method up directly. Failure then logs a language_take_effect_error event that records whether
 * the retry ran and whether it succeeded.
 */
package app.feed;

import android.content.res.Configuration;

import com.bytedance.common.utility.reflect.Reflect;

import java.util.Locale;

import org.json.JSONObject;

public final class LocaleReflector {

   public static void applyConfiguration(Locale locale) {
      try {
         Object resourcesManager = Reflect.on("android.app.ResourcesManager").call("getInstance").object;
         Configuration config = (Configuration)new Reflect(resourcesManager).call("getConfiguration").object;
         if(config != null) {
            config.setLocale(locale);
         }
         // Success returns here, before any error event is built.
         return;
      } catch (Throwable e) {
         boolean enabled = ReflectFlags.isEnabled();
         int finalResult;
         int triedDoubleReflect;
         if(enabled) {
            finalResult = 0;
            // retry by looking the method up directly
            try {
               Object resourcesManager = Reflect.on("android.app.ResourcesManager").call("getInstance").object;
               Object result = ReflectUtils.getMethod(resourcesManager.getClass(), "getConfiguration", new Class[0]).invoke(resourcesManager);
               Configuration config = result instanceof Configuration ? (Configuration)result : null;
               if(config != null) {
                  config.setLocale(locale);
               }
               // This is reached only when the retry runs through without throwing, even if it
               // found no configuration to change.
               finalResult = 1;
            } catch (Throwable ignored) {
            }
            triedDoubleReflect = 1;
         } else {
            finalResult = 0;
            triedDoubleReflect = 0;
         }

         // Errors while building or sending the event are swallowed, so they do not escape this
         // method.
         try {
            JSONObject json = new JSONObject();
            json.put("final_result", finalResult != 0 ? 1 : 0);
            json.put("tried_double_refect", triedDoubleReflect == 0 ? 0 : 1);
            AsyncMonitor.log("language_take_effect_error", json, null, null);
         } catch (Throwable ignored) {
         }
      }
   }
}
