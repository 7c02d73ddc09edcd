/*
 * Keeps process-wide search session state in static fields and reports it as analytics events
 * through the home page service. startSession counts a pending session and creates the end-to-end
 * session id when none exists. For a non-empty group id it also builds a key from user id plus
 * group id, draws a new session id, reports the key map and records the group ids.
 * clearEndToEndSession drops the end-to-end id only once the pending count is zero or less.
 * searchSessions maps a key to its data, and sessionParams holds the group ids and the end-to-end
 * id that reportGroupIdInfo sends.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class SearchSessionTracker {
    public static long sessionTimestamp;
    public static int pendingSessionCount;
    public static String endToEndSessionId;
    public static final Map<String, Map<String, Object>> searchSessions;
    public static final Map<String, String> sessionParams;
    public static String currentSearchKey;
    public static String currentSessionId;

    /**
     * Adds word str3 under searchSessions[str][str2].word, creating the inner map and list as
     * needed, and stamps the time. Nothing happens when str3 is null or when no entry exists for
     * str; markMaskedSearch creates such entries.
     */
    public static void addSearchWord(String str, String str2, String str3) {
        if (str3 == null) {
            return;
        }
        Map<String, Object> map = searchSessions.get(str);
        if (map != null) {
            if (map.get(str2) == null) {
                map.put(str2, new LinkedHashMap());
            }
            Object obj = map.get(str2);
            // A value that is not a mutable map is treated as absent, and nothing is added.
            if (!kotlin.jvm.internal.TypeIntrinsics.isMutableMap(obj)) {
                obj = null;
            }
            Map map2 = (Map) obj;
            if (map2 != null) {
                if (map2.get("word") == null) {
                    map2.put("word", new ArrayList());
                }
                Object obj2 = map2.get("word");
                if (!kotlin.jvm.internal.TypeIntrinsics.isMutableList(obj2)) {
                    obj2 = null;
                }
                List list = (List) obj2;
                // A duplicate word is not added again, yet the timestamp below is refreshed
                // anyway.
                if (list != null && !list.contains(str3)) {
                    list.add(str3);
                }
                map2.put("timestamp", String.valueOf(System.currentTimeMillis()));
            }
        }
    }

    public static void clearEndToEndSession() {
        // While sessions are still pending this does nothing, so callers must first bring the
        // count to zero.
        if (pendingSessionCount <= 0) {
            pendingSessionCount = 0;
            endToEndSessionId = null;
            Map<String, String> map = sessionParams;
            if (map.containsKey("end_to_end_search_session_id")) {
                map.remove("end_to_end_search_session_id");
            }
        }
    }

    public static void markMaskedSearch(String str) {
        if (str == null) {
            return;
        }
        Map<String, Map<String, Object>> map = searchSessions;
        // Creates an empty entry, which addSearchWord needs before it can store words for this
        // key.
        if (!map.containsKey(str) || map.get(str) == null) {
            map.put(str, new LinkedHashMap());
        }
        Map<String, Object> map2 = map.get(str);
        if (map2 != null) {
            map2.put("masked_search", true);
        }
    }

    public static void reportFeedQrec() {
        Map<String, Map<String, Object>> map = searchSessions;
        Map linkedHashMap;
        // If the current key has no entry, only the copy that is sent gets a new entry with the
        // session id, and searchSessions itself stays unchanged. Otherwise the session id is
        // written into the stored entry before copying.
        if (!map.containsKey(currentSearchKey) || map.get(currentSearchKey) == null) {
            linkedHashMap = new LinkedHashMap(map);
            String str = currentSearchKey;
            String str2 = currentSessionId;
            linkedHashMap.put(str, MapUtils.mutableMapOf(new Pair("session_id", str2)));
        } else {
            Map<String, Object> map2 = map.get(currentSearchKey);
            if (map2 != null) {
                map2.put("session_id", currentSessionId);
            }
            linkedHashMap = new LinkedHashMap(map);
        }
        sendEvent("search_feed_qrec_virtual", linkedHashMap);
    }

    public static void sendEvent(String str, Map<String, Object> map) {
        HomePageServiceImpl.getHomePageService(false).logEventMap(str, map);
    }

    public static boolean isHomeTabActive() {
        return HomePageServiceImpl.getHomePageService(false).isOnHomeTab();
    }
    /**
     * Reports the current group ID information.
     */
    public static void reportGroupIdInfo() {
        // Sends a copy, so later changes to sessionParams do not alter the event.
        sendEvent("search_group_id_info", new LinkedHashMap(sessionParams));
    }
    /**
     * Starts a search session for the given group ID.
     */
    public static void startSession(String str) {
        // Counts every call, including those with an empty group id.
        pendingSessionCount++;
        boolean z = false;
        if (endToEndSessionId == null) {
            endToEndSessionId = String.valueOf(generateSessionId());
            Map<String, String> map = sessionParams;
            String str2 = endToEndSessionId;
            if (str2 == null) {
                str2 = "";
            }
            map.put("end_to_end_search_session_id", str2);
            z = true;
        }
        if (!TextUtils.isEmpty(str)) {
            // Example: user id 123 and group id 456 give the key 123456; when signed out the key
            // becomes FAKE_USER456.
            currentSearchKey = getCurrentUserId() + str;
            currentSessionId = String.valueOf(generateSessionId());
            reportFeedQrec();
            // setGroupId reports the group id info itself, so the early return avoids a second
            // report.
            setGroupId(str);
            return;
        }
        // With an empty group id, group info is reported only when this call created the
        // end-to-end id.
        if (z) {
            reportGroupIdInfo();
        }
    }

    static {
        LinkedHashMap searchSessions2 = new LinkedHashMap();
        searchSessions = searchSessions2;
        sessionParams = new LinkedHashMap();
        currentSearchKey = "";
        currentSessionId = "";
        // Registers a handler for the search page close event when the class is first loaded.
        EventBus.register("search_page_close_event", new MiscEventHandler(1));
    }

    public static String getCurrentUserId() {
        IAccountService service = AccountManager.getService();
        if (service.isLoggedIn()) {
            String userId = service.getUserId();
            if (userId != null) {
                return userId;
            }
        }
        return "FAKE_USER";
    }

    public static String getSessionParam(String str) {
        Map<String, String> map = sessionParams;
        // A missing key and a null value both give an empty string.
        return map.containsKey(str) ? map.get(str) != null ? map.get(str) : "" : "";
    }
    /**
     * Resolves the feed group ID based on the current state.
     */
    public static String resolveFeedGroupId(String str) {
        // On the home tab the given id is used, with null read as empty; elsewhere the result is
        // the last id stored while the home tab was active.
        if (isHomeTabActive()) {
            return str == null ? "" : str;
        }
        return getSessionParam("last_feed_group_id");
    }
    /**
     * Sets the group ID for the current session.
     */
    public static void setGroupId(String paramString) {
        if (paramString == null) {
            return;
        }

        // enter_group_id and last_from_group_id always get the same id.
        sessionParams.put("enter_group_id",      paramString);
        sessionParams.put("last_from_group_id",  paramString);

        if (isHomeTabActive()) {
            sessionParams.put("last_feed_group_id", paramString);  // 首页 Tab 激活时的存储
        }

        reportGroupIdInfo();
    }

    /**
     * Generates a new search session ID.
     */
    public static long generateSessionId() {
        // The lower bound is 2^62 − 1. With both bounds 19 digits long, every id is positive and
        // its string has 19 digits.
        return RandomBase.Default.nextLong(4611686018427387903L, Long.MAX_VALUE);
    }
}
