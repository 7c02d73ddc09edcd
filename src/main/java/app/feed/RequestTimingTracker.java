/*
 * Times each HTTP interceptor by simple class name in one of four insertion-ordered maps chosen by
 * request kind and connection type. recordStart stores a start time and recordEnd fills in the end
 * time of the matching record, so each end needs an earlier start with the same kind and type.
 */
package app.feed;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestTimingTracker {
    public final Map<String, InterceptorTimingRecord> selectedRecords = new LinkedHashMap<>();
    public final Map<String, InterceptorTimingRecord> secondaryRecords = new LinkedHashMap<>();
    public final Map<String, InterceptorTimingRecord> tertiaryRecords = new LinkedHashMap<>();
    public final Map<String, InterceptorTimingRecord> fallbackRecords = new LinkedHashMap<>();

    /**
     * REQUEST with TCP uses selectedRecords, REQUEST otherwise uses tertiaryRecords, other kinds
     * with TCP use secondaryRecords, and the rest use fallbackRecords.
     */
    private Map<String, InterceptorTimingRecord> selectRecords(int requestKind, int connectionType) {
        if (requestKind == RequestKind.REQUEST) {
            if (connectionType == ConnectionType.TCP) return selectedRecords;
            return tertiaryRecords;
        } else {
            if (connectionType == ConnectionType.TCP) return secondaryRecords;
            return fallbackRecords;
        }
    }

    public final void recordStart(HttpCallInterceptor interceptor, int requestKind, int connectionType) {
        String name = interceptor.getClass().getName();
        if (TextUtils.isEmpty(name)) return;
        // For example, "a.b.RetryStep" gives "RetryStep"; with no dot the whole name is kept.
        String simpleName = name.substring(name.lastIndexOf('.') + 1);
        Map<String, InterceptorTimingRecord> records = selectRecords(requestKind, connectionType);
        long now = SystemClock.elapsedRealtime();
        // Restarting the same name replaces its record but keeps its place in the map's order.
        records.put(simpleName, new InterceptorTimingRecord(simpleName, now));
    }

    public final void recordEnd(HttpCallInterceptor interceptor, int requestKind, int connectionType) {
        Map<String, InterceptorTimingRecord> records = selectRecords(requestKind, connectionType);
        if (records.size() <= 0) return;
        String name = interceptor.getClass().getName();
        if (TextUtils.isEmpty(name)) return;
        String simpleName = name.substring(name.lastIndexOf('.') + 1);
        // An end without a matching start is dropped.
        if (records.containsKey(simpleName)) {
            InterceptorTimingRecord record = records.get(simpleName);
            record.endTime = SystemClock.elapsedRealtime();
        }
    }
}
