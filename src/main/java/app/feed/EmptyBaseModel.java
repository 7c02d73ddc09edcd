/*
 * A model with no content: convert gives the shared EmptyMap.EMPTY and toJSON a new empty
 * JSONObject on each call.
 */
package app.feed;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.Map;

import org.json.JSONObject;

public final class EmptyBaseModel implements XBaseModel {
    @Override
    public final Map<String, Object> convert() {
        return EmptyMap.EMPTY;
    }

    @Override
    public final JSONObject toJSON() {
        return new JSONObject();
    }
}
