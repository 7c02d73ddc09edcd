/*
 * Three blocking modes, each carrying the int code that AgeGateParams.blockingMode stores.
 */
package app.feed;

public enum AgeGateBlockingMode {
    NONE(0),
    BLOCKING(1),
    NON_BLOCKING(2);
    
    public final int code;

    private AgeGateBlockingMode(int code) {
        this.code = code;
    }
}
