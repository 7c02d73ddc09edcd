package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.compliance.business.serviceimpl.ProtectionServiceImpl;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.mini_settings.IABTestCommonTaskManager;
import com.ss.android.ugc.aweme.settings.ABTestCommonTaskManager;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PublishJumpToFyp {
    /**
     * Maps uid to the first value read from the session. This class only adds entries for uids
     * that are missing.
     */
    public static final Map<String, Long> firstShowTimes;

    static {
        IABTestCommonTaskManager abManager = ABTestCommonTaskManager.getInstance();
        if (abManager != null) {
            abManager.runABTestTask("publish_jump_to_fyp");
        }
        firstShowTimes = new LinkedHashMap<>();
    }

    /**
     * Protected mode returns true before any config or limit check.
     */
    public static boolean canPublishJumpToFyp() {
        if (ProtectionServiceImpl.getProtectionHelper().isProtected()) {
            return true;
        }

        if (LayeredConfigManager.getInstance() != null) {
            LayeredConfigManager.getInt(true, "publish_jump_to_fyp", 0);
        }

        isUnderLimit();

        return LayeredConfigManager.getInstance() != null
                && LayeredConfigManager.getInt(true, "publish_jump_to_fyp", 0) == 1
                && isUnderLimit();
    }

    /**
     * False when there is no uid or it is empty. It is also false when the session reports -1,
     * which is not cached, so the next call asks again. The value is the user's recorded maximum
     * follow count from the per-user profile store (-1 while none is recorded).
     */
    public static boolean isUnderLimit() {
        String uid = AccountManager.getInstance().getUid();

        if (uid == null) {
            return false;
        }

        if (TextUtils.isEmpty(uid)) {
            return false;
        }

        Map<String, Long> showTimes = firstShowTimes;

        if (!showTimes.containsKey(uid)) {
            ProfileKevaStore cache = BindPhoneTipCache.getSession();
            long timestamp = cache.getMaxFollowCount();

            if (timestamp == -1L) {
                return false;
            }

            showTimes.put(uid, timestamp);
        }

        Long firstTime = showTimes.get(uid);
        // True only when the cached value for this uid is below 20.
        return firstTime != null && firstTime < 20L;
    }
}
