/*
 * One-argument function that converts the value of a name/value Pair using the BridgeField that
 * methodMap holds for that name.
 */
package app.feed;

import java.lang.reflect.Method;
import java.util.HashMap;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class MethodLookupLambda extends LambdaBase implements Function1 {
    public HashMap<String, Pair<Method, BridgeField>> methodMap;
    public JsonModelBridge bridge;

    public MethodLookupLambda(HashMap<String, Pair<Method, BridgeField>> map, JsonModelBridge JsonModelBridge) {
        super(1);
        this.methodMap = map;
        this.bridge = JsonModelBridge;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        Pair<Method, BridgeField> pair2 = this.methodMap.get(pair.getFirst());
        // A name absent from the map gives a null field, which convertValue then receives as its
        // field argument; the Method half of the entry is not used here.
        BridgeField BridgeField = pair2 == null ? null : (BridgeField) pair2.getSecond();
        Object obj2 = pair.getSecond();
        return this.bridge.convertValue(obj2, BridgeField);
    }
}
