/*
 * Sends IM analytics events through AppLogEventTracker. Some events are logged directly; others
 * are wrapped in tasks run on its executor. Events with empty names are dropped.
 */
package app.feed;

import Y.ACallableS0S1001100_1;

import java.util.Map;

public final class ImEventReporter {
    public static void reportDelayed(String eventName, long value, int flag) {
        TaskExecutor.submit(new ACallableS0S1001100_1(value, eventName, flag, 0), AppLogEventTracker.getExecutor(), null);
    }

    public static void reportMap(String eventName, Map<String, String> params) {
        // An empty name returns quietly; a null name would throw on length().
        if(eventName.length() == 0) {
            return;
        }

        AppLogEventTracker.logMap(eventName, params);
    }

    public static void reportLoad(boolean success, String errorMsg, String enterFrom, long costTime, int retryTimes) {
        TaskExecutor.submit(new ImSdkLoadTimeReporter(costTime, success, errorMsg, enterFrom, retryTimes), AppLogEventTracker.getExecutor(), null);
    }

    public static void reportWithCache(String eventName, Map<String, String> params) {
        if(eventName.length() == 0) {
            return;
        }

        // Unlike reportMap, this adds common params before logging the map.
        IMServiceFacade.INSTANCE.addCommonParams(params);
        AppLogEventTracker.logMap(eventName, params);
    }
}
