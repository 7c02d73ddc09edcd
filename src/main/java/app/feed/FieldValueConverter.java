package app.feed;

import java.lang.reflect.Method;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Converts one (key, value) entry of a bridge JSON object through the BridgeField its key maps to
 * in the model's field map. A key with no field converts without an annotation.
 */
public final class FieldValueConverter extends LambdaBase implements Function1<Pair<String, Object>, Object> {
    public final Map<String, Pair<Method, BridgeField>> fieldMap;
    public final JsonModelBridge bridge;

    public FieldValueConverter(Map<String, Pair<Method, BridgeField>> fieldMap, JsonModelBridge bridge) {
        super(1);
        this.fieldMap = fieldMap;
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(Pair<String, Object> entry) {
        Pair<Method, BridgeField> field = fieldMap.get(entry.getFirst());
        return bridge.convertValue(entry.getSecond(), field != null ? field.getSecond() : null);
    }
}
