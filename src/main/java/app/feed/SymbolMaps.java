package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SymbolMaps {

    /**
     * Both maps start empty and are mutable and shared by every caller.
     */
    public static final Map<String, Integer> indexByName = new LinkedHashMap<>();

    public static final Map<String, Integer> nameByIndex = new LinkedHashMap<>();

    /**
     * The same two maps under the names the description holder counts in: per ad aid, how often
     * its description was shown and clicked (the render task reads them back, first map first).
     */
    public static final Map<String, Integer> showCounts = indexByName;

    public static final Map<String, Integer> clickCounts = nameByIndex;
}
