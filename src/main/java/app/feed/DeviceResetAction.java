/*
 * Single-value marker that NotifyStartRunnable sets on AppLogState.deviceStateSubject.
 */
package app.feed;

public enum DeviceResetAction {
    INSTANCE;

}
