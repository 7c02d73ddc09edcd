/*
 * Subclass of BooleanFlag whose value is always false.
 */
package app.feed;

public final class FalseFlag extends BooleanFlag {
    public FalseFlag() {
        super(false);
    }
}
