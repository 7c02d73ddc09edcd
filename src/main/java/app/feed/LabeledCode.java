/*
 * Abstract base pairing an integer code with a label; the byte parameter is never read.
 */
package app.feed;

public abstract class LabeledCode {
    public final int code;
    public final String label;

    public LabeledCode(int code, String label, byte unused) {

        this.code = code;
        this.label = label;
    }
}
