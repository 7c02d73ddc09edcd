/*
 * Applies the app's chosen locale to Android resources. updateLocale resolves the locale and
 * applies it to the context, except for deep-link activities. setLocale consumes the pending
 * request in the shared LocaleConfig: it applies the locale only in system mode, then notifies the
 * listener. It then hands a LocaleTask snapshot to a background executor and resets the config.
 * applyLocale updates both the given context's resources and the application's resources, then
 * stores the region and language as preferences.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.HomePageServiceImpl;

import java.util.Locale;

public final class LocaleManager {
   public static final LocaleManager instance = new LocaleManager();
   public static final LazyFactoryValue configHolder = LazyFactory.provideValue(LazyInitializers.get(119));


   public static LocaleConfig getConfig() {
      return (LocaleConfig)configHolder.getValue();
   }

   public static void updateLocale(Context context) {
      if(context instanceof Activity) {
         Activity activity = (Activity)context;
         if(HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(activity)) {
            return;
         }
      }

      // The false flag leaves the ResourcesManager configuration alone and only updates resources
      // and preferences.
      applyLocale(context, LocaleProvider.resolveLocale((Locale)null, (Locale)null, context), false);
   }

   public static void setLocale(Context context, Locale locale) {
      // No listener callback, task or reset happens unless both mode and type are nonzero.
      if(!getConfig().isActive()) {
         return;
      }

      if(getConfig().isSystemMode()) {
         applyLocale(context, locale, true);
         LocaleListener listener = getConfig().listener;
         if(listener != null) {
            listener.onApplied();
         }
      } else {
         LocaleListener listener = getConfig().listener;
         if(listener != null) {
            listener.onSkipped();
         }
      }

      // The task copies its values before reset runs, because reset clears the locales and
      // listener.
      LocaleTask task = new LocaleTask();
      task.systemMode = getConfig().isSystemMode();
      LocaleConfig config = getConfig();
      // Type 2 sets bit value 1 and mode 2 sets bit value 2, so mode 2 with type 2 gives flags 3,
      // and mode 1 with type 2 gives 1.
      config.flags = 0;
      if(config.type == 2) {
         config.flags |= 1;
      }

      if(config.mode == 2) {
         config.flags |= 2;
      }

      task.flags = config.flags;
      task.locale = getConfig().locale;
      task.fallbackLocale = getConfig().fallbackLocale;
      TaskExecutor.submit(new ACallableS4S0100000_1(task, 10), AppLogEventTracker.getExecutor(), null);
      // Reset zeroes mode and type, so a repeat call without a new configuration stops at the
      // active check.
      getConfig().reset();
   }

   public static void applyLocale(Context context, Locale locale, boolean systemMode) {
      if(systemMode) {
         LocaleReflector.applyConfiguration(locale);
      }

      updateResources(context, locale);
      // An Application is already its own application context, so the second update is needed only
      // for other contexts.
      if(!(context instanceof Application)) {
         updateResources(context.getApplicationContext(), locale);
      }

      // When the locale has no country, the system resources' country is saved as the region
      // instead.
      String country = locale.getCountry();
      LocaleProvider.putString("key_current_region",
            TextUtils.isEmpty(country) ? Resources.getSystem().getConfiguration().locale.getCountry() : country);
      LocaleProvider.putString("pref_language_key", locale.getLanguage());
   }

   // empty strings are treated as matching any value
   public static boolean equalsSafe(String first, String second) {
      // Two nulls are equal, but a null against a non-empty string is not. For example ("en", "")
      // is true and (null, "en") is false.
      return first == null && second == null || "".equals(first) || "".equals(second) || first != null && first.equals(second);
   }

   /**
    * Since empty parts match anything, a language-only locale such as en equals en_US.
    */
   public static boolean localeEquals(Locale locale, Locale other) {
      return equalsSafe(locale.getLanguage(), other.getLanguage()) && equalsSafe(locale.getCountry(), other.getCountry())
            && equalsSafe(locale.getVariant(), other.getVariant());
   }

   public static Context wrapContext(Context context) {
      // Below API 24 the context is returned unchanged.
      if(Build.VERSION.SDK_INT >= 24) {
         Resources resources = context.getResources();
         Locale locale = LocaleProvider.resolveLocale((Locale)null, (Locale)null, context);
         Configuration config = new Configuration(resources.getConfiguration());
         config.setLocale(locale);
         config.setLocales(new LocaleList(new Locale[]{locale}));

         // If the RTL check throws, the configuration keeps the layout direction copied from the
         // resources.
         try {
            // -193 is ~0xC0, which clears the layout direction bits, and 128 is the right-to-left
            // value.
            if(LanguageCodes.isRtl(context)) {
               // switch the layout direction bits to right-to-left
               config.screenLayout = config.screenLayout & -193 | 128;
            }
         } catch (Throwable ignored) {
         }

         // The locale lives only in the new context; the original resources are not changed,
         // unlike in updateResources.
         context = context.createConfigurationContext(config);
      }

      return context;
   }

   public static void updateResources(Context context, Locale locale) {
      if(context == null) {
         return;
      }

      Resources resources = context.getResources();
      Configuration config = resources.getConfiguration();
      config.setLocale(locale);
      // The live Configuration object is changed in place and then pushed back with null display
      // metrics.
      resources.updateConfiguration(config, null);
   }

   /**
    * Uses the application context held in AppEnvironmentHolder.
    */
   public final void refresh() {
      updateLocale(AppEnvironmentHolder.app);
   }

   /**
    * A configuration change resets the resources to the system locale; this applies the app's
    * locale to the application again.
    */
   public final void onConfigurationChanged() {
      updateLocale(AppEnvironmentHolder.application);
   }
}
