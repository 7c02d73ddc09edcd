/*
 * Two shared, insertion-ordered String-to-Integer maps, empty at class load and not synchronized.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SymbolMaps {

    public static final Map<String, Integer> indexByName = new LinkedHashMap<>();

    public static final Map<String, Integer> nameByIndex = new LinkedHashMap<>();
}
