/*
 * Options type for an API that takes no options, with one shared instance; all instances compare
 * equal.
 */
package app.feed;

import java.util.Arrays;

public final class NoApiOptions implements ScopeAB {

    public static final NoApiOptions INSTANCE = new NoApiOptions();

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        }
        if(!(other instanceof NoApiOptions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is built from fixed values, so every instance gets the same hash, consistent
        // with equals.
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
