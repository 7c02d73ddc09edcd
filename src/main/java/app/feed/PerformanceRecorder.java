package app.feed;

/**
 * Helpers of the hybrid container's resource loading that read a container's session: the
 * resource host (ContainerHost, e.g. a TemplateLoader) the container registered in its session
 * or page context. Both forms answer null when none is registered; the flag callers pass is not
 * used.
 */
public final class PerformanceRecorder {
    private PerformanceRecorder() {
    }

    /** The resource host of a container session (TemplateParamsBuilder, ResourceKeyFactory, SessionHook). */
    public static ContainerHost getHost(ContainerSession session, Boolean create) {
        return session == null ? null : session.getService(ContainerHost.class);
    }

    /** The URL a session's page was opened with (its HybridSession's url), or null (SessionHook). */
    public static String getKey(ContainerSession session) {
        return session == null || session.hybridSession == null ? null : session.hybridSession.url;
    }

    /** The resource host of a page context (LynxTemplateResultListener's language pack request). */
    public static ContainerHost create(PageContext entry, Boolean create) {
        return entry == null ? null : entry.getService(ContainerHost.class);
    }
}
