/*
 * Gives access to an IMApi by casting what a LazyFactory value, created at class load, returns.
 */
package app.feed;

import com.ss.android.ugc.aweme.im.sdk.api.IMApi;

public final class ImApiHolder {
    public static final LazyFactoryValue apiLazy;

    static {
        apiLazy = LazyFactory.create(StringTable.get(551));
    }

    public static IMApi getImApi() {
        return (IMApi)ImApiHolder.apiLazy.getValue();
    }
}
