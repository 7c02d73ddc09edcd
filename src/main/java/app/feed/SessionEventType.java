/*
 * Kinds of session change carried in SessionChangeEvent.
 */
package app.feed;

public enum SessionEventType {
    Start,
    End,
    LogSessionBatch,
}
