/*
 * Maps each NetworkType constant's ordinal to a fixed case number from 1 to 11, in the order NONE
 * through WIFI_5GHZ. This lets a switch over a NetworkType branch on stable numbers even if the
 * enum's order changes.
 */
package app.feed;

public final class NetworkTypeOrdinalSwitchMap {
   /**
    * Sized by the enum's current constant count; the index is an ordinal, the value is the case
    * number, and 0 means no case applies.
    */
   public static final int[] $SwitchMap$app$feed$NetworkType = new int[NetworkType.values().length];

   static {
      try {
         // Each entry is guarded on its own: if a named constant is absent, NoSuchFieldError is
         // swallowed and the remaining entries still fill in. For example, without MOBILE,
         // MOBILE_2G still maps to 3 at its own ordinal.
         $SwitchMap$app$feed$NetworkType[NetworkType.NONE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$app$feed$NetworkType[NetworkType.MOBILE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$app$feed$NetworkType[NetworkType.MOBILE_2G.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$app$feed$NetworkType[NetworkType.MOBILE_3G.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$app$feed$NetworkType[NetworkType.MOBILE_3G_H.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$app$feed$NetworkType[NetworkType.MOBILE_3G_HP.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$app$feed$NetworkType[NetworkType.MOBILE_4G.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$app$feed$NetworkType[NetworkType.MOBILE_5G.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$app$feed$NetworkType[NetworkType.WIFI.ordinal()] = 9;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$app$feed$NetworkType[NetworkType.WIFI_24GHZ.ordinal()] = 10;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$app$feed$NetworkType[NetworkType.WIFI_5GHZ.ordinal()] = 11;
      } catch (NoSuchFieldError e) {
      }
   }
}
