package app.feed;

import com.ss.android.ugc.aweme.local.test.LocalTestApi;

/**
 * The local test API in use: the registered one on test channels, else the no-op one (see
 * LocalTestFeatureFlags). localTestApi, api and config are the same object.
 */
public final class LocalTestApiHolder {
    public static final LocalTestApiHolder instance = new LocalTestApiHolder();
    public static final LocalTestApiHolder INSTANCE = instance;

    public final LocalTestApi localTestApi = DebugHelper.instance.localTestApi;
    public final LocalTestApi api = localTestApi;
    public final LocalTestApi config = localTestApi;

    private LocalTestApiHolder() {
    }
}
