/*
 * Why a RouteDecision does or does not use QUIC; each constant's code equals its ordinal.
 */
package app.feed;

public enum BypassReason {
    NOT_BYPASS(0),
    NO_ALT_SVC_INFO(1),
    QUIC_CLIENT_INIT_FAILED(2),
    ALT_SVC_BROKEN(3),
    QUIC_CLIENT_PLUGIN_NOT_INSTALLED(4);

    public final int code;

    BypassReason(int code) {
        this.code = code;
    }
}
