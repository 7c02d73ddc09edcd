/*
 * Static factories for ad-event key and field objects. combineKeys copies the key array before
 * wrapping it in an ExtraDataField, so later writes to the caller's array do not reach it.
 * createField and buildField build the same TripleField with FieldDefaults.DEFAULT, and every
 * result is an unchecked cast.
 */
package app.feed;

import kotlin.Triple;

import java.util.Arrays;
import java.util.Map;

public class CreationRequests extends CreationRequestsBase {
   public static AdEventKey<Map<String, Object>, String> combineKeys(AdEventKey<?, ?>... keys) {
      AdEventKey[] copy = Arrays.copyOf(keys, keys.length);
      return (AdEventKey<Map<String, Object>, String>) (AdEventKey) new ExtraDataField(copy);
   }

   public static TypedField<Triple<String, String, String>> createField(String first, String second, AdEventKey<?, ?>[] keys) {
      return (TypedField<Triple<String, String, String>>) (TypedField) new TripleField(first, second, FieldDefaults.DEFAULT, keys, (byte) 0);
   }

   public static TypedField<Triple<String, String, String>> buildField(String first, String second, AdEventKey<?, ?>[] keys) {
      return (TypedField<Triple<String, String, String>>) (TypedField) new TripleField(first, second, FieldDefaults.DEFAULT, keys, (byte) 0);
   }
}
