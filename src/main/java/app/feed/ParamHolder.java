/*
 * Holds a parameter map. clear swaps a non-empty map for a new one, so references to the old map
 * keep their entries.
 */
package app.feed;

import java.util.HashMap;
import java.util.Map;

public final class ParamHolder {

    public Map<String, Object> params = new HashMap();

    public final void clear() {
        if (!this.params.isEmpty()) {
            this.params = new HashMap();
        }

    }
}
