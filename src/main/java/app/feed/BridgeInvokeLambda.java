/*
 * One-argument function that passes a JSONObject to JsonModelBridge.createProxy together with the
 * model type of its stored BridgeField.
 */
package app.feed;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class BridgeInvokeLambda extends LambdaBase implements Function1<Object, Object> {
    public BridgeField model;
    public JsonModelBridge bridge;

    public BridgeInvokeLambda(JsonModelBridge JsonModelBridge, BridgeField BridgeField2) {
        super(1);
        this.bridge = JsonModelBridge;
        this.model = BridgeField2;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null model passes a null class to createProxy; an argument that is not a JSONObject
        // makes the cast throw ClassCastException.
        return this.bridge.createProxy(this.model != null ? (Class) this.model.modelType() : null, (JSONObject) obj);
    }
}
