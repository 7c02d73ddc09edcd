package app.feed;

import java.util.ArrayList;
import java.util.List;

/** Reads the system service names of the service bridge methods from their "data" array. */
public final class ServiceNameParser {
    private ServiceNameParser() {
    }

    /**
     * The string items of "data" in order; entries of other types are skipped. Null when "data" is
     * missing, is not an array or holds no name, so callers never get an empty list.
     */
    public static List<String> parse(MapReader params) {
        ArrayReader data = ParamUtils.getArray(params, "data");
        if (data == null) {
            return null;
        }
        List<String> names = new ArrayList<>();
        int size = data.size();
        for (int index = 0; index < size; index++) {
            if (data.getType(index) == ValueType.String) {
                names.add(data.getString(index));
            }
        }
        return names.isEmpty() ? null : names;
    }
}
