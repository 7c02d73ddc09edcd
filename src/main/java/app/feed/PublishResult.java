/*
 * Publish outcomes with stable integer codes 0, 1 and 2 for reporting.
 */
package app.feed;

public enum PublishResult {
    SUCCESS(0),
    FAILED(1),
    CANCELED(2);
    public final int code;
    private PublishResult(int code) {
        this.code = code;
    }
}
