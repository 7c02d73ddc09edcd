/*
 * Checked exception that carries a numeric bridge error code in a public, mutable field.
 */
package app.feed;

public final class BridgeException extends Exception {
    public int code;

    public BridgeException(int i) {
        this.code = i;
    }

    public BridgeException(int i, byte b) {
        super("");
        this.code = i;
    }
}
