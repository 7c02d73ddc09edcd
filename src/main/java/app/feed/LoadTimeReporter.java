package app.feed;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Load-time reporting of the Lynx i18n language pack (LynxI18nProvider, ResourceFetchCallback,
 * FallbackLoadCallback) and the keys its TemplateLoader path tries.
 */
public final class LoadTimeReporter {
    public static final LoadTimeReporter INSTANCE = new LoadTimeReporter();

    private LoadTimeReporter() {
    }

    /**
     * The candidate keys tried in turn for a language-pack URL. None beyond the URL itself are
     * known, so the list is empty and defaultKeyFor supplies the single key.
     */
    public final List<String> candidatesFor(String url) {
        return Collections.emptyList();
    }

    /** The key loaded when there is no candidate: the URL itself. */
    public final String defaultKeyFor(String url) {
        return url;
    }

    /**
     * Serves the language pack from a prefetched copy. No prefetched copy is kept, so this answers
     * false and the caller runs the regular load; the callback is not called.
     */
    public final boolean loadFromPrefetch(ContainerSession container, String url, Function1<Object, ?> callback) {
        return false;
    }

    /** Logs how long the language-pack load of a container took and whether it succeeded. */
    public final void report(ContainerSession container, GeckoResource resource, boolean success, long startTime, String extra) {
        String containerId = container != null ? container.containerId : null;
        MonitorLogger.log("i18n load " + (success ? "success" : "fail") + " container=" + containerId
                + " cost=" + (System.currentTimeMillis() - startTime) + (extra != null ? " " + extra : ""), LogTag.I, "LoadTimeReporter");
    }

    /** Logs how long a page's template init waited before it ran, in ms. */
    public static void reportDuration(PageContext page, long duration) {
        String containerId = page != null ? page.containerId : null;
        MonitorLogger.log("template init container=" + containerId + " cost=" + duration, LogTag.I, "LoadTimeReporter");
    }

    /** The default-argument bridge: bit 16 of mask leaves extra unset (null). */
    public static void report$default(LoadTimeReporter reporter, ContainerSession container, GeckoResource resource, boolean success, long startTime, String extra, int mask, Object unused) {
        if ((mask & 16) != 0) {
            extra = null;
        }
        reporter.report(container, resource, success, startTime, extra);
    }
}
