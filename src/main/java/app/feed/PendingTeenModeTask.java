/*
 * Keeps one teen-mode task reference in a volatile static field so writes are visible across
 * threads.
 */
package app.feed;

public final class PendingTeenModeTask {
    public static volatile TaskExecutor<ProtectionApiResponse> task;
}
