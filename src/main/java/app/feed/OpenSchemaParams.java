/*
 * Holds a schema string and the replace and useSysBrowser flags. provideParamList names those
 * three fields in declaration order, in a new list on every call.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class OpenSchemaParams extends BridgeParams {
    public String schema;
    public boolean replace;
    public boolean useSysBrowser;

    @Override
    public final List<String> provideParamList() {
        List<String> list = new ArrayList<>();
        list.add("schema");
        list.add("replace");
        list.add("useSysBrowser");
        return list;
    }
}
