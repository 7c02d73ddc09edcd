package app.feed;

import kotlin.Triple;

import java.util.Map;

/**
 * The key and field builders under the names the ad event tables use: createKey combines keys as
 * CreationRequests.combineKeys does, createTyped builds a field as CreationRequests.createField does.
 */
public class CreationRequestsBase {
    public static AdEventKey<Map<String, Object>, String> createKey(AdEventKey<?, ?>... keys) {
        return CreationRequests.combineKeys(keys);
    }

    @SuppressWarnings("unchecked")
    public static TypedField<Triple<String, String, String>> createTyped(String first, String second,
                                                                          AdEventKey<?, ?>[] keys) {
        return (TypedField<Triple<String, String, String>>) (TypedField) CreationRequests.createField(first, second, keys);
    }
}
