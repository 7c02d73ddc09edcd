package app.feed;

/** Keys and tags of the bridge's log entries and listener events. */
public final class LogKeys {
    /** A namespace that stands for none; the empty name, so only empty namespaces are replaced. */
    public static final String PLACEHOLDER_NAMESPACE = "";
    public static final String NAMESPACE = "namespace";
    public static final String NAMESPACE_TIMELINE = "namespace_timeline";
    public static final String METHOD_NAME = "method_name";
    public static final String METHOD_CLASS = "method_class";
    public static final String PERMISSION_GROUP = "permission_group";
    public static final String CALL_STATUS = "call_status";
    public static final String TRACE_ENABLED = "trace_enabled";
    public static final String TRACE_TIMELINE = "trace_timeline";
    public static final String ACCEPTED_TIMELINE = "accepted_timeline";
    public static final String ERROR_TYPE = "error_type";
    public static final String ERROR_TIMELINE = "error_timeline";
    public static final String METHOD_REJECTED = "method_rejected";
    public static final String METHOD_REJECTED_NO_NAMESPACE = "method_rejected_no_namespace";
    public static final String PROVIDER_REJECTED = "provider_rejected";
    public static final String PROVIDER_REJECTED_NO_NAMESPACE = "provider_rejected_no_namespace";
    public static final String METHOD_NOT_FOUND = "method_not_found";
    public static final String EXCEPTION_CLASS = "exception_class";
    public static final String EXCEPTION_MESSAGE = "exception_message";
    public static final String EXCEPTION_TIMELINE = "exception_timeline";
    public static final String HAS_HOST_CONTEXT = "has_host_context";
    public static final String ROUTER_EXTRA = "router_extra";
    public static final String FLUSHED_CALLS = "flushed_calls";
    public static final String FLUSH_TIMELINE = "flush_timeline";
    public static final String DEBUG_MODE = "debug_mode";
    public static final String CORE_READY = "core_ready";
    public static final String BRIDGE_EXTRA = "bridge_extra";
    public static final String AUTH_REQUESTED = "auth_requested";
    public static final String AUTH_TIMELINE = "auth_timeline";
    public static final String REQUEST_BODY = "request_body";
    public static final String REQUEST_TIMELINE = "request_timeline";
}
