/*
 * Declares the shared keys that ad event builders fill, each bound to its wire name such as
 * "is_ad_event" or "nt". Most are ConstantField instances whose second argument is true for the
 * String keys and false for the two Integer keys. refer and logExtra come from AdEventKeyFactory
 * instead.
 */
package app.feed;

import java.util.Map;

public final class AdEventKeys extends AdEventKeysBase {
   public static final AdEventKey<String, String> tag = new ConstantField<>("tag", true, null);
   public static final AdEventKey<String, String> refer = AdEventKeyFactory.create("refer", null);
   public static final AdEventKey<String, String> isAdEvent = new ConstantField<>("is_ad_event", true, null);
   public static final AdEventKey<String, String> category = new ConstantField<>("category", true, null);
   public static final AdEventKey<String, String> value = new ConstantField<>("value", true, null);
   public static final AdEventKey<String, String> logExtra = AdEventKeyFactory.create("log_extra", null);
   public static final AdEventKey<Map<String, Object>, String> extraMap;
   public static final AdEventKey<String, String> networkType;
   public static final AdEventKey<String, String> groupId;
   public static final AdEventKey<Integer, Integer> chargeType;
   public static final AdEventKey<Integer, Integer> systemOrigin;

   static {
      AdEventKey[] nestedKeys = new AdEventKey[0];
      // extraMap wraps an ExtraDataField that has no nested keys, and the raw double cast lets
      // that field stand in as a Map-valued key.
      extraMap = (AdEventKey<Map<String, Object>, String>) (AdEventKey) new ExtraDataField(nestedKeys);
      networkType = new ConstantField<>("nt", true, null);
      groupId = new ConstantField<>("group_id", true, null);
      chargeType = new ConstantField<>("charge_type", false, null);
      systemOrigin = new ConstantField<>("system_origin", false, null);
   }
}
