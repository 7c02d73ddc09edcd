/*
 * Declares the parameters of the open-app bridge call as annotated getters. Only "schema" is
 * required, and "action" is an enum limited to 0 or 1 that defaults to 0. "packageName" and
 * "_jsb_secure_dataflow_id" are optional strings.
 */
package app.feed;

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelAnnotation
public interface OpenAppParams extends XBaseParamModel {
    @AllowedValues(values = {0, 1})
    @ParamProperty(required = false, keyPath = "action", isEnum = true, isGetter = true, defaultValue = @DefaultValue(type = DefaultType.INT, intValue = 0))
    Number getAction();

    @ParamProperty(required = false, keyPath = "_jsb_secure_dataflow_id", isGetter = true)
    String getJsbSecureDataflowId();

    @ParamProperty(required = false, keyPath = "packageName", isGetter = true)
    String getPackageName();

    @ParamProperty(required = true, keyPath = "schema", isGetter = true)
    String getSchema();
}
