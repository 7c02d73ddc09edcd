/*
 * Declares the open-app reply: a required "code" restricted to 1, 0, -1 or -2, and an optional
 * "msg". Each key has a getter and a setter annotated with the same key path and constraints.
 */
package app.feed;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelAnnotation
public interface OpenAppResult extends XBaseResultModel {
    @AllowedValues(values = {1, 0, -1, -2})
    @ParamProperty(required = true, keyPath = "code", isEnum = true, isGetter = true)
    Number getCode();

    @ParamProperty(required = false, keyPath = "msg", isGetter = true)
    String getMsg();

    @AllowedValues(values = {1, 0, -1, -2})
    @ParamProperty(required = true, keyPath = "code", isEnum = true, isGetter = false)
    void setCode(Number code);

    @ParamProperty(required = false, keyPath = "msg", isGetter = false)
    void setMsg(String msg);
}
