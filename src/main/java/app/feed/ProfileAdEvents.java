package app.feed;

import kotlin.Triple;

public final class ProfileAdEvents extends EmptyStateBase {

    public static final TypedField<Triple<String, String, String>> receiveEvent = CreationRequests.createTyped("draw_ad", "receive", new AdEventKey[0]);
    public static final TypedField<Triple<String, String, String>> showFailedEvent = CreationRequests.createTyped("draw_ad", "show_failed", new AdEventKey[]{CreationRequests.createKey(EventKeys2.adId, EventKeys2.reason, EventKeys2.extra)});
    public static final TypedField<Triple<String, String, String>> profileDropEvent = CreationRequests.createTyped("draw_ad", "profile_feed_ads_drop", new AdEventKey[]{CreationRequests.createKey(EventKeys2.awemeId, EventKeys2.adType, EventKeys2.dropReason, EventKeys2.pageName)});
    public static final TypedField<Triple<String, String, String>> itemRepeatEvent = CreationRequests.createTyped("draw_ad", "item_repeat", new AdEventKey[]{CreationRequests.createKey(EventKeys2.itemId, EventKeys2.reason, EventKeys2.source)});
    public static final TypedField<String> vvFailedEvent = FieldFactory.createField("vv_failed", FieldFactoryBase.createFields(EventKeys2.vvKey, EventKeys2.errorCode));
    public static final TypedField<String> profileBlockedEvent = FieldFactory.createField("profile_feed_ads_blocked", FieldFactoryBase.createFields(EventKeys2.blockedKey));
    public static final TypedField<String> feedWatchEvent = FieldFactory.createField("profile_feed_ads_feed_watch", FieldFactoryBase.createFields(EventKeys2.feedKey, EventKeys2.watchKey, EventKeys2.watchTime));
    public static final TypedField<String> pageWatchEvent = FieldFactory.createField("profile_feed_ads_page_watch", FieldFactoryBase.createFields(EventKeys2.feedKey));
    public static final TypedField<String> responseEvent = FieldFactory.createField("profile_feed_ads_response", FieldFactoryBase.createFields(EventKeys2.responseKey, EventKeys2.responseStatus, EventKeys2.responseCode, EventKeys2.responseBody));
    public static final TypedField<String> requestEvent = FieldFactory.createField("profile_feed_ads_request", FieldFactoryBase.createFields());
}
