/*
 * Counts how often each page is entered in this process and submits the page data with that count
 * for logging. track stamps the login state and an enter_count parameter onto the data, then
 * submits a task holding it on the AppLogEventTracker executor. pageRules maps five page names to
 * their step names. shouldTrack checks a page against a settings list, with a built-in fallback.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.data.UltharCoreData;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class UltharTracker {
    /**
     * Built once in the static block, keyed by the same name each PageRule carries.
     */
    public static final Map<String, PageRule> pageRules;
    /**
     * Per-page counter kept for the life of the process, ordered by each page's first entry.
     */
    public static final Map<String, Integer> enterCounts;

    static {
        Pair[] pairs = {new Pair<>(
                "share",
                new PageRule(
                        "share",
                        Collections.singletonList("show_share")
                )
        ), new Pair<>(
                "discover",
                new PageRule(
                        "discover",
                        Collections.singletonList("discover_ready")
                )
        ), new Pair<>(
                "inbox",
                new PageRule(
                        "inbox",
                        MutableListUtils.listOf(new String[] { "inbox_ready", "page_show" })
                )
        ), new Pair<>(
                "profile",
                new PageRule(
                        "profile",
                        MutableListUtils.listOf(new String[] { "personal_homepage_ready", "update_data", "page_show" })
                )
        ), new Pair<>(
                "login_home",
                new PageRule(
                        "login_home",
                        Collections.singletonList("half_dialog_show")
                )
        )};
        pageRules = MapUtils.toMap(pairs);
        enterCounts = new LinkedHashMap();
    }

    public static void track(UltharCoreData<?> ultharCoreData) {
        Integer num;
        IAccountService accountService = AccountManager.getAccountService();
        // A missing account service counts as logged out.
        ultharCoreData.loggedIn = accountService == null ? false : accountService.isLoggedIn();
        String pageName = ultharCoreData.pageName;
        Map<String, Integer> map = enterCounts;
        // The first entry stores 1; later entries add 1, with a stored null counting as 0.
        // Example: the third entry into profile stores 3 and sends enter_count "3".
        if (map.containsKey(pageName)) {
            Integer count = map.get(pageName);
            if (count != null) {
                num = Integer.valueOf(count.intValue());
            } else {
                num = 0;
            }
            map.put(pageName, Integer.valueOf(num.intValue() + 1));
        } else {
            map.put(pageName, 1);
        }
        // The count is sent as a string.
        ultharCoreData.appendParams(CapacityMath.singletonMap(new Pair("enter_count", String.valueOf(map.get(pageName)))));
        // The data object already carries the count when it is handed to the task.
        TaskExecutor.submit(new ACallableS4S0100000_1(ultharCoreData, 208), AppLogEventTracker.getExecutor(), null);
    }

    /**
     * Counts and reports an entry into the hybrid page named pageName (ProfilePagePresenter's
     * "other_profile"), with no step timings.
     */
    public static void track(String pageName) {
        // The engine type is fixed to the LYNX value.
        track(new UltharCoreData<Object>(null, new LinkedHashMap<Object, UltharCoreData.StepInfo<Object>>(), pageName, EngineType.LYNX.value));
    }

    public static boolean shouldTrack(String page) {
        String[] pages;
        boolean contains;
        try {
            // A settings read that throws falls back to the built-in page list, the same list used
            // as the default.
            pages = (String[]) SettingsManager.getInstance().getSettingOrDefault("ulthar_tracker_settings", String[].class, UltharTrackerSettings.trackedPages);
        } catch (Throwable e) {
            pages = UltharTrackerSettings.trackedPages;
        }
        // A null list tracks nothing; otherwise the page must match an element exactly.
        if (pages == null || !ArrayUtils.contains(pages, page)) {
            contains = false;
        } else {
            contains = true;
        }
        return contains;
    }
}
