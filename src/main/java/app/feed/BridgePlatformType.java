/*
 * Platform keys for model registration; NONE never finds a model, and ALL fans out when
 * registering.
 */
package app.feed;

public enum BridgePlatformType {
    RN,
    WEB,
    LYNX,
    SDUI,
    Worker,
    NONE,
    ALL
}
