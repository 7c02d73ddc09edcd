/*
 * Decides whether a page starts a Lynx prefetch. tryPrefetch returns true at most once per
 * handler, and only when the session's schema param has LIJJLLII set to 1, the page's
 * prefetchState is not above 0, and an IPrefetchService exists for the page's bidFrom. On success
 * it marks both the handler and the page, then records trace and report events.
 */
package app.feed;

import com.bytedance.lynx.hybrid.param.HybridSchemaParam;

public final class PrefetchHandler {
    public boolean prefetched;

    public final boolean tryPrefetch(String url, PageContext pageContext) {
        if (this.prefetched) {
            return false;
        } else {
            HybridRequestHolder hybridSession;
            HybridSchemaParam param;
            hybridSession = pageContext.hybridSession;
            if (hybridSession != null) {
                param = hybridSession.getSchemaParam();
            } else {
                param = null;
            }
            if (param != null && param.LIJJLLII == 1) {
                if (pageContext.prefetchState > 0) {
                    return false;
                } else {

                    TraceUtil.mark(pageContext.traceContext, "spark.lynx_prefetch", "runtime_init_start");
                    IPrefetchService prefetchService = (IPrefetchService) HybridBidServiceLocator.get().find(pageContext.bidFrom, IPrefetchService.class);
                    if (prefetchService == null) {
                        MonitorLogger.log$default(MonitorLogger.INSTANCE, "IPrefetchService is null, bidFrom = " + pageContext.bidFrom, null, null, 6, null);
                        // prefetched stays false here, so a later call can try again once the
                        // service can be found.
                        return false;
                    } else {
                        this.prefetched = true;
                        // This is set before reporting, so any later call for this page returns
                        // false at the prefetchState check.
                        pageContext.prefetchState = 1;

                        TraceUtil.markValue(pageContext.traceContext, "spark", "lynx_prefetch_version", "1");
                        EventReporter.report(pageContext.traceContext, "lynx_prefetch", "prefetch", null, url, pageContext.extras, null, null, 200);
                        return true;
                    }
                }
            } else {
                return false;
            }
        }
    }
}
