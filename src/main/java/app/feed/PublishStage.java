/*
 * Publish pipeline stages, each with an integer code; ALL_FINISH uses 100.
 */
package app.feed;

public enum PublishStage {
    UNKNOWN(0),
    AUTH_KEY(1),
    SYNTHETIC(2),
    UPLOAD(3),
    CREATE_AWEME(4),
    ALL_FINISH(100);

    public final int code;

    PublishStage(int code) {
        this.code = code;
    }
}
