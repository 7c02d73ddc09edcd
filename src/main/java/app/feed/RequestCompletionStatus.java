/*
 * Five outcomes a request can report, with UNKNOWN first.
 */
package app.feed;

public enum RequestCompletionStatus {
    UNKNOWN,
    SUCCESS,
    IO_PENDING,
    CANCELED,
    FAILED;
}
