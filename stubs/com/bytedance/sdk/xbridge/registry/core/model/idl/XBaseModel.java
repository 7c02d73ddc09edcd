// Stand-in for the outside JS bridge (xbridge IDL): a bridge model, read as a map or as JSON.
package com.bytedance.sdk.xbridge.registry.core.model.idl;

import java.util.Map;

import org.json.JSONObject;

public interface XBaseModel {
    Map<String, Object> convert();

    JSONObject toJSON();
}
