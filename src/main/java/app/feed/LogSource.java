/*
 * Supplies a log string for the event name passed to getLog.
 */
package app.feed;

public interface LogSource {
  public String getLog(final String eventName);
}
