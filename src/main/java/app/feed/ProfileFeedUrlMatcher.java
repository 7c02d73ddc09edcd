/*
 * Recognizes initial-feed request URLs, holds the initial-feed request counter, and records
 * new-user exposure in a lazily created Keva store.
 */
package app.feed;

import com.bytedance.keva.Keva;

public final class ProfileFeedUrlMatcher {

    public static final LazyValue KEVA_HOLDER;

    static {
        KEVA_HOLDER = LazyFactory.lazy(ConstantArrayLookup.get$arr$(469));
    }

    public static volatile int requestCount;
    public static volatile boolean newUserExposed;

    public static Keva getKeva() {
        LazyValue holder = KEVA_HOLDER;
        return (Keva) holder.getValue();
    }

    /**
     * Returns true when the URL contains either initial-feed path, the plain one or the lite v2
     * one.
     */
    public static boolean isInitialFeedUrl(String url) {
        if (!CharSequenceSearchUtils.containsText((CharSequence) url, (CharSequence) "/aweme/v1/feed/initial/", false)
                && !CharSequenceSearchUtils.containsText((CharSequence) url, (CharSequence) "/lite/v2/feed/initial/v2/", false)) {
            return false;
        }
        return true;
    }

    /**
     * The detector check runs even when eligible is false, and the flag is stored for any new
     * user. The result is true only for an eligible new user.
     */
    public static boolean markNewUserExposure(boolean eligible) {
        NewUserDetector.check(AppContextHolder.application);
        boolean isNewUser = NewUserDetector.isNewUser;
        if (isNewUser) {
            getKeva().storeBoolean("is_new_user_when_exposure", true);
        }
        return eligible && isNewUser;
    }
}
