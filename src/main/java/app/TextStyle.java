package app;

import java.util.HashMap;
import java.util.Map;

/**
 * The style values of an inline element of a text, by key, as its shadow node fills them in.
 */
public class TextStyle {
    public final Map<Integer, Float> values = new HashMap<>();

    public void setValue(int key, float value) {
        values.put(key, value);
    }
}
