package app.feed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Turns a JSON array of models into a list: each JSON object goes through the mapper, other
 * elements are kept as they are.
 */
public final class JsonArrayMapper {
    private JsonArrayMapper() {
    }

    public static List<Object> map(JSONArray array, Function1<Object, ?> mapper) {
        List<Object> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            list.add(item instanceof JSONObject ? mapper.invoke(item) : item);
        }
        return list;
    }
}
