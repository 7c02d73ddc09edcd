/*
 * Holds one pending locale request: a target and fallback locale, a listener, and mode and type
 * codes that decide what LocaleManager.setLocale does with it. All methods lock the instance.
 * Calling configure resets every field except flags first, so mode and type go back to zero.
 */
package app.feed;

import java.util.Locale;

public final class LocaleConfig {
   public boolean ready;
   public int flags;
   public Locale locale;
   public Locale fallbackLocale;
   public int mode;
   public int type;
   public LocaleListener listener;

   public final synchronized LocaleConfig configure(Locale locale, Locale fallbackLocale, LocaleListener listener) {
      this.reset();
      this.locale = locale;
      this.fallbackLocale = fallbackLocale;
      this.listener = listener;
      return this;
   }

   public final synchronized void markReady() {
      this.ready = true;
   }

   public final synchronized void reset() {
      this.ready = false;
      this.mode = 0;
      this.type = 0;
      this.locale = null;
      this.fallbackLocale = null;
      this.listener = null;
   }

   public final synchronized boolean isActive() {
      // Because configure leaves mode and type at zero, both must be set to nonzero values
      // afterwards, or setLocale does nothing.
      return this.mode != 0 && this.type != 0;
   }

   public final synchronized boolean isSystemMode() {
      return this.mode == 1 && this.type == 1;
   }
}
