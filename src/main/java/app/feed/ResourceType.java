/*
 * The resource kinds a request can carry; OTHER is the default in ResourceRequest and
 * GeckoChannel.
 */
package app.feed;

public enum ResourceType {
    LYNX_TEMPLATE,
    LYNX_EXTERNAL_JS,
    LYNX_COMPONENT,
    LYNX_FONT,
    LYNX_I18N,
    LYNX_IMAGE,
    LYNX_LOTTIE,
    LYNX_VIDEO,
    LYNX_SVG,
    LYNX_CHILD_RESOURCE,
    WEB_MAIN_DOCUMENT,
    WEB_CHILD_RESOURCE,
    PRELOAD_CONFIG,
    OTHER
}
