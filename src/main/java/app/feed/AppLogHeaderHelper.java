package app.feed;

import Y.ARunnableS1S0010000_1;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.common.applog.AppLog;

public final class AppLogHeaderHelper {
    public static int getFilterWarnLevel() {
        // 2 when restricted, otherwise 0, and sent as the filter_warn header.
        return ProtectionStorage.isRestricted() ? 2 : 0;
    }

    public static void updateAppLogHeader(boolean refreshFeed) {
        // The flush runs before the header changes: the video ids cached for every non-ad cache
        // type (feed cache and downloads) are dropped, so nothing fetched under the old mode is
        // replayed. The same flag is then posted to the main looper.
        if (refreshFeed) {
            HomePageServiceProxy.INSTANCE.clearTemplateCaches();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("filter_warn", getFilterWarnLevel());
        AppLog.setCustomerHeader(bundle);
        new Handler(Looper.getMainLooper())
            .post(new ARunnableS1S0010000_1(refreshFeed, 0));
    }
}
