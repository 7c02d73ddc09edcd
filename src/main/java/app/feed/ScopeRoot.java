/*
 * Root marker interface; DEFAULT_CONFIG is implicitly static and final, one NoOpCallbacks shared
 * by every implementer.
 */
package app.feed;

public interface ScopeRoot {
    NoOpCallbacks DEFAULT_CONFIG = new NoOpCallbacks((byte) 0);
}
