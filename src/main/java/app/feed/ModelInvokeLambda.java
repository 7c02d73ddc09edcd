/*
 * One-argument function that resolves the stored TypedClassRef to a Java class and passes it, with
 * a JSONObject, to JsonModelBridge.toJsonObject.
 */
package app.feed;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class ModelInvokeLambda extends LambdaBase implements Function1 {
    public TypedClassRef<? extends XBaseModel> modelType;
    public JsonModelBridge bridge;

    public ModelInvokeLambda(JsonModelBridge JsonModelBridge, TypedClassRef<? extends XBaseModel> TypedClassRef) {
        super(1);
        this.bridge = JsonModelBridge;
        this.modelType = TypedClassRef;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to JSONObject, so any other type throws ClassCastException, while
        // null passes the cast.
        return this.bridge.toJsonObject(JavaClassOf.get(this.modelType), (JSONObject) obj);
    }
}
