/*
 * Answers a params request with a new map holding only what CommonParams.putCommonParams adds. The
 * map is wrapped in a ParamMapValue and passed with an empty string as the second argument, and
 * the work asks for the IO thread type.
 */
package app.feed;

import java.util.LinkedHashMap;

public final class EmptyParamsSetup extends GetApiParamsMethod {
    @Override
    public final void fetchApiParams(ApiParamsCallback apiParamsCallback) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        CommonParams.putCommonParams(linkedHashMap, true);
        ParamMapValue paramMapValue = new ParamMapValue();
        paramMapValue.map = linkedHashMap;
        apiParamsCallback.onResult(paramMapValue, "");
    }

    @Override
    public final ThreadType getThreadType() {
        return ThreadType.IO;
    }
}
