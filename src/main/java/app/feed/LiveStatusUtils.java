/*
 * Static checks of whether live is enabled and whether an item's author is live.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

/**
 * 直播状态工具类
 */
public final class LiveStatusUtils {
    /**
     * Returns 1 when live is enabled and 0 otherwise.
     */
    public static int getLiveEnabled() {
        return LiveServiceProvider.getInstance().isLiveEnabled() ? 1 : 0;
    }

    /**
     * 判断AwemeModel 是否包含直播用户信息
     *
     * @param awemeModel  aweme model
     * @return boolean 判断值
     */
    public static boolean isLiveAweme(Aweme awemeModel) {
        // A null model or null author gives false, as does a blocked author.
        if (awemeModel == null) {
            return false;
        }

        User author = awemeModel.author;
        return author != null && author.isLive() && !author.isBlock;
    }
}
