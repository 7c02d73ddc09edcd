/*
 * PlayerInfoKey<Boolean> built with two nulls and 0, plus a mutable public label string.
 */
package app.feed;

public final class NamedFlagOption extends PlayerInfoKey<Boolean> {
    public String label;

    protected NamedFlagOption() {
        super(null, null, 0);
    }
}
