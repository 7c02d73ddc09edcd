/*
 * Declares static final event descriptors for ad reporting, built once when the class loads. The
 * first four come from CreationRequests.createTyped under the "draw_ad" group and are typed to
 * string triples. The rest come from FieldFactory.createField, each with an event name and a field
 * list from FieldFactoryBase.createFields.
 */
package app.feed;

import kotlin.Triple;

public final class ProfileAdEvents extends EmptyStateBase {

    /**
     * An empty AdEventKey array is passed here. Each of the next three passes one key, built by
     * createKey from its parameter names.
     */
    public static final TypedField<Triple<String, String, String>> receiveEvent = CreationRequests.createTyped("draw_ad", "receive", new AdEventKey[0]);
    public static final TypedField<Triple<String, String, String>> showFailedEvent = CreationRequests.createTyped("draw_ad", "show_failed", new AdEventKey[]{CreationRequests.createKey(AdEventParamKeys.adId, AdEventParamKeys.reason, AdEventParamKeys.extra)});
    public static final TypedField<Triple<String, String, String>> profileDropEvent = CreationRequests.createTyped("draw_ad", "profile_feed_ads_drop", new AdEventKey[]{CreationRequests.createKey(AdEventParamKeys.awemeId, AdEventParamKeys.adType, AdEventParamKeys.dropReason, AdEventParamKeys.pageName)});
    public static final TypedField<Triple<String, String, String>> itemRepeatEvent = CreationRequests.createTyped("draw_ad", "item_repeat", new AdEventKey[]{CreationRequests.createKey(AdEventParamKeys.itemId, AdEventParamKeys.reason, AdEventParamKeys.source)});
    /**
     * These descriptors pass no group name, only the event name and the fields.
     */
    public static final TypedField<String> vvFailedEvent = FieldFactory.createField("vv_failed", FieldFactoryBase.createFields(AdEventParamKeys.vvKey, AdEventParamKeys.errorCode));
    public static final TypedField<String> profileBlockedEvent = FieldFactory.createField("profile_feed_ads_blocked", FieldFactoryBase.createFields(AdEventParamKeys.blockedKey));
    public static final TypedField<String> feedWatchEvent = FieldFactory.createField("profile_feed_ads_feed_watch", FieldFactoryBase.createFields(AdEventParamKeys.feedKey, AdEventParamKeys.watchKey, AdEventParamKeys.watchTime));
    public static final TypedField<String> pageWatchEvent = FieldFactory.createField("profile_feed_ads_page_watch", FieldFactoryBase.createFields(AdEventParamKeys.feedKey));
    public static final TypedField<String> responseEvent = FieldFactory.createField("profile_feed_ads_response", FieldFactoryBase.createFields(AdEventParamKeys.responseKey, AdEventParamKeys.responseStatus, AdEventParamKeys.responseCode, AdEventParamKeys.responseBody));
    /**
     * createFields is called with no arguments, so this descriptor is given no parameter keys.
     */
    public static final TypedField<String> requestEvent = FieldFactory.createField("profile_feed_ads_request", FieldFactoryBase.createFields());
}
