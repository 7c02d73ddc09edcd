/*
 * Holds no state; its byte argument is ignored, and LoginException keeps one instance.
 */
package app.feed;

public final class ErrorCompanion {
    public ErrorCompanion(byte b) {
    }
}
