/*
 * Declares the parameters of the open-for-third bridge call as annotated getters; "schema" is the
 * only required key and the rest are optional.
 */
package app.feed;

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelAnnotation
public interface OpenForThirdParams extends XBaseParamModel {
    /**
     * Enum limited to 0, 1 or 2, defaulting to 0 when absent.
     */
    @AllowedValues(values = {0, 1, 2})
    @ParamProperty(required = false, keyPath = "action", isEnum = true, isGetter = true, defaultValue = @DefaultValue(type = DefaultType.INT, intValue = 0))
    Number getAction();

    @ParamProperty(required = false, keyPath = "animated", isGetter = true)
    Boolean getAnimated();

    @ParamProperty(required = false, keyPath = "_jsb_secure_dataflow_id", isGetter = true)
    String getJsbSecureDataflowId();

    @ParamProperty(required = false, keyPath = "replace", isGetter = true)
    Boolean getReplace();

    /**
     * Must be one of the three listed strings and defaults to "onlyCloseAfterOpenSucceed" when
     * absent, whereas "replace" and "animated" are optional booleans with no declared default.
     */
    @ParamProperty(required = false, keyPath = "replaceType", isEnum = true, isGetter = true, defaultValue = @DefaultValue(type = DefaultType.STRING, stringValue = "onlyCloseAfterOpenSucceed"))
    @StringEnum({"alwaysCloseAfterOpen", "alwaysCloseBeforeOpen", "onlyCloseAfterOpenSucceed"})
    String getReplaceType();

    @ParamProperty(required = true, keyPath = "schema", isGetter = true)
    String getSchema();
}
