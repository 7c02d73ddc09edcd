package common;

import app.PromoteClickRequest;
import app.feed.ApiConfig;
import app.feed.LayeredConfigManager;
import app.feed.ThreadPools;

import android.text.TextUtils;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.ad.promote.PromoteApi;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Map;

/**
 * Helpers of the promote entries: which entries open the native page, the current user, and the
 * click notice sent to the promote page's server.
 */
public final class PromoteUtils {
    private PromoteUtils() {
    }

    /**
     * True when the "promote_entrance_use_pia_lite" setting marks the entry (true or a non-zero
     * number); any other entry opens the web page.
     */
    public static boolean isNativeEntry(String enterFrom) {
        if (enterFrom == null) {
            return false;
        }
        try {
            Object entries = LayeredConfigManager.getObjectOr(true, "promote_entrance_use_pia_lite", Map.class, null);
            Object value = entries instanceof Map ? ((Map<?, ?>) entries).get(enterFrom) : null;
            if (value instanceof Boolean) {
                return (Boolean) value;
            }
            return value instanceof Number && ((Number) value).intValue() != 0;
        } catch (Throwable t) {
            return false;
        }
    }

    public static String getCurrentUserId() {
        return AccountManager.getInstance().getUid();
    }

    /** The logged-in user's account type, 0 without a user. */
    public static Integer getPromoteAccountType() {
        User user = AccountManager.getInstance().getCurrentUser();
        return user != null ? user.accountType : 0;
    }

    /**
     * Posts the click (uuid, entry, promote_by) to the url of the "promote_entrance_click_url_lite"
     * setting, off the calling thread. Nothing is sent without that url; a failed post is dropped.
     */
    public static void logPromoteClick(String uuid, String enterFrom, String promoteBy) {
        String url = LayeredConfigManager.getString("promote_entrance_click_url_lite", "");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        PromoteClickRequest request = new PromoteClickRequest(uuid, enterFrom, promoteBy);
        ThreadPools.background().execute(() -> {
            try {
                RetrofitFactory.getInstance().create(ApiConfig.baseUrl).create(PromoteApi.class)
                        .postPromoteClickToFE(url, request).execute();
            } catch (Exception ignored) {
            }
        });
    }
}
