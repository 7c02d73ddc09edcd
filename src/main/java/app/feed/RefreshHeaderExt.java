/*
 * Refresh header that can also take an enabled state, answering with a boolean.
 */
package app.feed;

public interface RefreshHeaderExt extends RefreshHeader {
    boolean setEnabledState(boolean z);
}
