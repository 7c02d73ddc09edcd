/*
 * Lists the lifecycle stages of a monitored key: not started, in progress and finished.
 * MonitorManager moves keys forward through them.
 */
package app.feed;

public enum MonitorState {
   NOT_MONITORED,
   MONITORING,
   MONITORED;

}
