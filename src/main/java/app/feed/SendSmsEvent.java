/*
 * Holds the event name shared by SMS send monitoring reports.
 */
package app.feed;

public final class SendSmsEvent {
    public static final String eventName = "monitor_send_sms";
}
