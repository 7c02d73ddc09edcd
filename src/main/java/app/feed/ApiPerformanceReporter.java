/*
 * Reports API timing metrics as "tool_performance_api" events through
 * CommonParamsFiller.sendEventAsync. The source-based methods build ApiCacheStatusParams from a
 * source label, duration, code and cache value. The detail methods build ApiDurationParams from
 * mob params and creative info. The plain and effect-list entry points differ only in the fixed
 * source label they pass.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.record.RecordContext;

public final class ApiPerformanceReporter {

    public static void reportApiPerformance(long duration, int code, int cache) {
        reportApiPerformanceWithSource(duration, "default-s", code, cache);
    }

    public static void reportApiPerformanceWithSource(long duration, String source, int code, int cache) {
        CommonParamsFiller.sendEventAsync("tool_performance_api", new ApiCacheStatusParams(source, duration, code, cache));
    }

    public static void reportApiPerformanceDetail(AVBaseMobParams aVBaseMobParams, CreativeInfo creativeInfo, long duration, long jankCount, String type) {
        CommonParamsFiller.sendEventAsync("tool_performance_api", new ApiDurationParams(aVBaseMobParams, creativeInfo, type, duration, jankCount));
    }

    public static void reportRecordPerformance(RecordContext recordContext, long duration, String type) {
        // Passes -1 as the jank count, so record timings carry no real jank figure.
        reportApiPerformanceDetail(recordContext.baseMobParams, recordContext.creativeInfo, duration, -1L, type);
    }

    public static void reportEffectListPerformance(long duration, int code, int cache) {
        reportApiPerformanceWithSource(duration, "effect_list", code, cache);
    }
}
