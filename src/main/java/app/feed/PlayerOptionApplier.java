/*
 * Pushes typed option values to the video engine's static setters, to the global config center, or
 * to both, chosen by option key. The option's type code fixes the value's expected class: 1
 * Integer, 2 Long, 4 String, 5 JSONObject, 6 JSONArray. Any other code sets nothing.
 */
package app.feed;

import com.ss.ttvideoengine.TTVideoEngine;
import com.tiktok.calvimex.configcenter.GlobalConfig;
import com.tiktok.calvimex.configcenter.NormalConfig;

import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlayerOptionApplier {
   /**
    * Sends one option straight to TTVideoEngine, passing JSON values as their string form. A null
    * value throws NullPointerException, and a value of the wrong class throws ClassCastException.
    */
   public static void applyOption(PreloadOption option) {
      int type = option.type;
      Object value;
      if (type != 1) {
         if (type != 2) {
            if (type != 4) {
               if (type != 5) {
                  if (type == 6) {
                     value = option.value;
                     Objects.requireNonNull(value, "");
                     TTVideoEngine.LBL(option.key, ((JSONArray)value).toString());
                  }
               } else {
                  value = option.value;
                  Objects.requireNonNull(value, "");
                  TTVideoEngine.LBL(option.key, ((JSONObject)value).toString());
               }
            } else {
               value = option.value;
               Objects.requireNonNull(value, "");
               TTVideoEngine.LBL(option.key, (String)value);
            }
         } else {
            value = option.value;
            Objects.requireNonNull(value, "");
            TTVideoEngine.LB(option.key, ((Long)value).longValue());
         }
      } else {
         value = option.value;
         Objects.requireNonNull(value, "");
         TTVideoEngine.LC(option.key, ((Integer)value).intValue());
      }

   }

   /**
    * Applies the options in list order; a null or empty list does nothing. Options with a null
    * value are skipped, and any exception from one option is swallowed, so the remaining options
    * still apply and the failure leaves no trace.
    */
   public static void applyOptions(List<? extends PreloadOption> options) {
      if (options != null && !options.isEmpty()) {
         for (PreloadOption option : options) {
            if (option.value != null) {
               try {
                  // Routing: keys below 40000 go only to the engine; 40000 and above go to the
                  // config center, and 50000 to 50100 inclusive also go to the engine afterwards.
                  // For example, 1234 reaches only the engine, 45000 only the config center, and
                  // 50050 reaches both, config first.
                  if (option.key < 40000) {
                     applyOption(option);
                  } else {
                     // Called before the config center is reached; its result is discarded.
                     VcBaseKitLibLoader.getInstance();
                     NormalConfig config = GlobalConfig.getInstance();
                     int type = option.type;
                     Object value;
                     if (type != 1) {
                        if (type != 2) {
                           if (type != 4) {
                              if (type != 5) {
                                 if (type == 6) {
                                    value = option.value;
                                    if (value == null) {
                                       throw new NullPointerException("");
                                    }

                                    config.setStringOption(option.key, ((JSONArray)value).toString());
                                 }
                              } else {
                                 value = option.value;
                                 if (value == null) {
                                    throw new NullPointerException("");
                                 }

                                 // Unlike the engine path, type 5 hands the JSONObject itself to
                                 // the config center, while type 6 is passed as a string.
                                 config.setJsonOption(option.key, (JSONObject)value);
                              }
                           } else {
                              value = option.value;
                              if (value == null) {
                                 throw new NullPointerException("");
                              }

                              config.setStringOption(option.key, (String)value);
                           }
                        } else {
                           value = option.value;
                           if (value == null) {
                              throw new NullPointerException("");
                           }

                           config.setLongOption(option.key, ((Long)value).longValue());
                        }
                     } else {
                        value = option.value;
                        if (value == null) {
                           throw new NullPointerException("");
                        }

                        config.setIntOption(option.key, ((Integer)value).intValue());
                     }

                     if (50000 <= option.key && 50100 >= option.key) {
                        applyOption(option);
                     }
                  }
               } catch (Exception e) {
               }
            }
         }
      }
   }
}
