/*
 * Builds, at class init, a fixed table mapping page keys to lynxview schema URIs. It registers
 * that same map under the group "roma_schema_group_lite" in a mutable group table. Both maps are
 * public and mutable, and LynxSchemaView aliases the schema map.
 */
package app.feed;

import java.util.HashMap;
import java.util.Map;

public final class LynxSchemaRegistry {
    /**
     * Only the reference is final. The HashMap can still be changed, and every alias sees the
     * change.
     */
    public static final Map<String, String> schemas;
    /**
     * The group entry holds the same schemas object, not a copy, and this field can be reassigned.
     */
    public static Map<String, Map<String, String>> schemaGroups = new HashMap<>();

    static {
        // Keys must stay unique, because a repeated put replaces the earlier URI.
        HashMap hashMap = new HashMap();
        schemas = hashMap;
        // Values are stored as plain strings; nothing here parses or checks the query.
        hashMap.put("aggregation_challenge", "aweme://lynxview?_lite_page_=aggregation&hide_nav_bar=1&thread_strategy=2&type=challenge");
        schemas.put("aggregation_effect", "aweme://lynxview?_lite_page_=aggregation&hide_nav_bar=1&thread_strategy=2&type=effect");
        // Encoded "%2F" and the literal "/" in later nearby entries are stored verbatim; any
        // decoding is left to the reader of the map.
        schemas.put("aggregation_music", "aweme://lynxview?_lite_page_=aggregation_split%2Fmusic_page&group=im&hide_nav_bar=1&thread_strategy=2&type=music");
        schemas.put("close_restricted_page", "aweme://lynxview?_lite_page_=close_restricted_page");
        schemas.put("discover", "aweme://lynxview?_lite_page_=discover_v2&group=im&thread_strategy=2");
        schemas.put("dm_contact", "aweme://lynxview?_lite_page_=dm_contact&group=im&hide_nav_bar=1&thread_strategy=2&is_adjust_pan=0");
        schemas.put("dm_conversations", "aweme://lynxview?_lite_page_=dm_conversations&group=im&hide_nav_bar=1&thread_strategy=2");
        schemas.put("dm_im_sdk", "aweme://lynxview?_lite_page_=dm_im_sdk&group=im&hide_nav_bar=1");
        schemas.put("dm_messages", "aweme://lynxview?_lite_page_=dm_messages&group=im&hide_nav_bar=1&thread_strategy=2");
        schemas.put("family_pairing", "aweme://lynxview?_lite_page_=family_pairing");
        schemas.put("find_contact", "aweme://lynxview?_lite_page_=find_contact&thread_strategy=2");
        schemas.put("find_friends", "aweme://lynxview?_lite_page_=find_friends&thread_strategy=2");
        schemas.put("find_friends_invite", "aweme://lynxview?_lite_page_=find_friends_invite&hide_nav_bar=1&thread_strategy=2");
        schemas.put("friends_tab_suggested", "aweme://lynxview?_lite_page_=friends_tab_suggested&hide_nav_bar=1&thread_strategy=2");
        // Query flags differ per entry, here thread_strategy=3, and some entries omit it. Each
        // string is kept exactly as written.
        schemas.put("headless_lynx", "aweme://lynxview?_lite_page_=headless_lynx&group=im&hide_nav_bar=1&thread_strategy=3");
        schemas.put("inbox", "aweme://lynxview?_lite_page_=inbox&group=im&thread_strategy=2");
        schemas.put("long_press_list", "aweme://lynxview?_lite_page_=long_press_list&group=im&thread_strategy=2");
        schemas.put("manage_phone_or_email", "aweme://lynxview?_lite_page_=manage_phone_or_email&hide_nav_bar=1&thread_strategy=2");
        schemas.put("marketplace", "aweme://lynxview?_lite_page_=marketplace&thread_strategy=2");
        schemas.put("marketplace_qa", "aweme://lynxview?_lite_page_=marketplace_qa&thread_strategy=2");
        schemas.put("nearby_share_description", "aweme://lynxview?_lite_page_=nearby%2Fnearby_share_description&hide_nav_bar=1&thread_strategy=2");
        schemas.put("nearby_share_introduce", "aweme://lynxview?_lite_page_=nearby/nearby_share_introduce&hide_nav_bar=1&thread_strategy=2");
        schemas.put("nearby_share_location_access", "aweme://lynxview?_lite_page_=nearby/nearby_share_location_access&hide_nav_bar=1&thread_strategy=2");
        schemas.put("nearby_share_permissions", "aweme://lynxview?_lite_page_=nearby/nearby_share_permissions&hide_nav_bar=1&thread_strategy=2");
        schemas.put("nearby_share_qrcode", "aweme://lynxview?_lite_page_=nearby/nearby_share_qrcode&hide_nav_bar=1&thread_strategy=2");
        schemas.put("nearby_share_transfer", "aweme://lynxview?_lite_page_=nearby/nearby_share_transfer&hide_nav_bar=1&thread_strategy=2");
        schemas.put("open_restricted_page", "aweme://lynxview?_lite_page_=open_restricted_page");
        schemas.put("profile_edit", "aweme://lynxview?_lite_page_=profile_edit&thread_strategy=2");
        // Key and page name can differ: "profile_edit_detail" opens page
        // "profile_edit_detail_new". Lookups go by key.
        schemas.put("profile_edit_detail", "aweme://lynxview?_lite_page_=profile_edit_detail_new&thread_strategy=2&is_adjust_pan=1");
        schemas.put("profile_favorite", "aweme://lynxview?_lite_page_=profile_favorite&thread_strategy=2");
        schemas.put("profile_follow_list", "aweme://lynxview?_lite_page_=profile_follow_list&hide_nav_bar=1&thread_strategy=2");
        schemas.put("profile_qrcode", "aweme://lynxview?_lite_page_=profile_qrcode&hide_nav_bar=1&thread_strategy=2");
        schemas.put("profile_qrcode_share", "aweme://lynxview?_lite_page_=profile_qrcode_share&hide_nav_bar=1&thread_strategy=2");
        schemas.put("profile_views", "aweme://lynxview?_lite_page_=profile_views&group=im&hide_nav_bar=1&thread_strategy=2");
        schemas.put("repost_guide_popup", "aweme://lynxview?_lite_page_=repost_guide_popup");
        schemas.put("rm_check_passcode_page", "aweme://lynxview?_lite_page_=rm_check_passcode_page");
        schemas.put("rm_confirm_passcode_page", "aweme://lynxview?_lite_page_=rm_confirm_passcode_page");
        schemas.put("rm_set_passcode_page", "aweme://lynxview?_lite_page_=rm_set_passcode_page");
        // The longest entry, adding perf, mutable-context and two prefetch flags.
        schemas.put("search_home", "aweme://lynxview?_lite_page_=search_home&group=im&spark_perf_bid=search&thread_strategy=2&use_mutable_context=1&enable_prefetch_search_result=1&enable_prefetch_guess_search=1");
        schemas.put("settings", "aweme://lynxview?_lite_page_=settings");
        schemas.put("share", "aweme://lynxview?_lite_page_=share&group=im&hide_nav_bar=1&thread_strategy=2&is_adjust_pan=1");
        schemas.put("share_link_popup", "aweme://lynxview?_lite_page_=share_link_popup&hide_nav_bar=1&thread_strategy=2");
        schemas.put("suggest_account_popup", "aweme://lynxview?_lite_page_=suggest_account_popup&hide_nav_bar=1&hide_status_bar=1&thread_strategy=2");
        schemas.put("tts_message", "aweme://lynxview?_lite_page_=tts_message&hide_nav_bar=1&thread_strategy=2");
        schemas.put("verification_methods", "aweme://lynxview?_lite_page_=verification_methods");
        // Field initializers and this block run in textual order, so schemaGroups already holds
        // its HashMap here.
        schemaGroups.put("roma_schema_group_lite", schemas);
    }
}
