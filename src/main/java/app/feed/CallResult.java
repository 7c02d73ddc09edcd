/*
 * Call outcomes, each with an int code; ResultCompanion.resultOf turns raw codes into SUCCESS or
 * FAILED.
 */
package app.feed;

public enum CallResult {
    SUCCESS(1),
    FAILED(0),
    CANCELLED(-1);

    public static final ResultCompanion Companion = new ResultCompanion((byte) 0);

    public final int code;

    private CallResult(int code) {
        this.code = code;
    }
}
