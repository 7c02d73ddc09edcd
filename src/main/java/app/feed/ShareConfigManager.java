package app.feed;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.share.setting.ShareSettingApi;

/**
 * Holds the share settings. The first getInstance starts one background fetch; until it has
 * answered, and whenever it fails, config stays null and callers use their own defaults.
 */
public final class ShareConfigManager {
    private static final ShareConfigManager INSTANCE = new ShareConfigManager();
    private static boolean fetchStarted;

    /** The settings of the last successful fetch, or null. */
    public volatile ShareSettingResponse config;

    private ShareConfigManager() {
    }

    public static ShareConfigManager getInstance() {
        synchronized (ShareConfigManager.class) {
            if (!fetchStarted) {
                fetchStarted = true;
                TaskExecutor.call(() -> {
                    INSTANCE.fetch();
                    return null;
                }, TaskExecutor.defaultExecutor, null);
            }
        }
        return INSTANCE;
    }

    private void fetch() throws InterruptedException {
        TaskExecutor<ShareSettingResponse> task = RetrofitFactory.getInstance()
                .createBuilder(ApiConfig.apiHost).create(ShareSettingApi.class).queryRawSetting();
        task.waitForCompletion();
        if (!task.isFaulted() && task.getResult() != null) {
            config = task.getResult();
        }
    }
}
