/*
 * One markup token: a name, a type code, attributes, and start and end positions that the parser
 * assigns after construction.
 */
package app.feed;

import java.util.Map;

public final class MarkupObject {

    public MarkupObject(CharSequence name, int type, Map<String, String> attributes) {
        this.name = name;
        this.type = type;
        this.attributes = attributes;
    }

    /**
     * Each mask bit swaps an argument for a default: bit 1 gives an empty name, bit 2 type -1, bit
     * 4 an empty map; mask 7 replaces all three.
     */
    public MarkupObject(CharSequence name, int type, Map map,
                                        int mask) {
        this((mask & 1) != 0 ? "" : name,
             (mask & 2) != 0 ? -1 : type,
             (mask & 4) != 0 ? EmptyMap.INSTANCE : map);
    }

    public final CharSequence name;
    public final int type;
    public final Map<String, String> attributes;

    public int startIndex;
    public int endIndex;

    public MarkupObject() {
        this(null, 0, null, 7);
    }

    @Override
    public String toString() {
        return "MarkupObject(name="
            + name + ", type=" + type + ", attributes=" + attributes
            + ", startOfMarkup=" + startIndex + ", endOfMarkup=" + endIndex + ')';
    }
}
