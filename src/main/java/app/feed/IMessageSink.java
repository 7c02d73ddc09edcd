/*
 * Log sink that takes a message, either with a numeric code or without one.
 */
package app.feed;

public interface IMessageSink {
    void log(int code, String message);

    void log(String message);
}
