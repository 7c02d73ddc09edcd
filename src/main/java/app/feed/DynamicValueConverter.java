/*
 * Turns an IDLXDynamic into a plain Java or org.json value chosen by its reported type, recursing
 * through IdlJsonConverter for maps and arrays.
 */
package app.feed;

import com.bytedance.sdk.xbridge.registry.core.model.idl.IDLXDynamic;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XDynamicType;

import org.json.JSONException;
import org.json.JSONObject;

public final class DynamicValueConverter {
    public static final Object convertDynamic(IDLXDynamic value) throws JSONException {
        XDynamicType type = value.getType();
        // A null type makes this switch throw NullPointerException.
        switch (type) {
            case String:
                return value.asString();
            case Number:
                return value.asDouble();
            case Boolean:
                return value.asBoolean();
            case Long:
                return value.asLong();
            case Int:
                return value.asInt();
            case Map:
                return IdlJsonConverter.toJsonObject(value.asMap());
            case Array:
                return IdlJsonConverter.toJsonArray(value.asArray());
            case ByteArray:
                return value.asByteArray();
            // JSONObject.NULL, not Java null, so a null dynamic survives inside the arrays and
            // objects that IdlJsonConverter would otherwise drop it from.
            case Null:
                return JSONObject.NULL;
            // Any type not listed here fails with IllegalFeedTypeException instead of being
            // skipped.
            default:
                throw new IllegalFeedTypeException();
        }
    }
}
