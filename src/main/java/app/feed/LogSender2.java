/*
 * Single-method callback that sends a log given an enabled flag.
 */
package app.feed;

public interface LogSender2 {
   void sendLog(boolean enabled);
}
