package app.feed;

import android.content.SharedPreferences;

/**
 * The scanner's torch mode, kept as its name under "preferences_front_light_mode" in the default
 * preferences. In AUTO the light sensor switches the torch; the default is OFF.
 */
public enum ScanPreferences {
   ON,
   AUTO,
   OFF;

   public static ScanPreferences getScanMode(SharedPreferences prefs) {
      try {
         return valueOf(prefs.getString("preferences_front_light_mode", OFF.name()));
      } catch (IllegalArgumentException e) {
         return OFF;
      }
   }
}
