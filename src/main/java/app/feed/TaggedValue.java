/*
 * Immutable name and flag pair; toString gives, for example, {foo}true for name foo with enabled
 * true.
 */
package app.feed;

public final class TaggedValue {
    public final String name;
    public final boolean enabled;

    public TaggedValue(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    @Override
    public final String toString() {
        return "{" + name + "}" + enabled;
    }
}
