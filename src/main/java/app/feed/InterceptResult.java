/*
 * Outcome of interception: whether the request may proceed, plus a reason string that can be
 * changed later.
 */
package app.feed;

public final class InterceptResult {
    public final boolean allowed;
    public String reason;

    public InterceptResult(boolean allowed, String reason) {
        this.allowed = allowed;
        this.reason = reason;
    }
}
