/*
 * Mutable request fields that RequestParamParser fills in. provideParamList returns the seven
 * field names in declaration order.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class RequestParams extends BridgeParams {
    public String url;
    public String method;
    public Object body;
    public String bodyType;
    public MapReader params;
    public MapReader header;
    public MapReader extra;

    public final String getUrl() {
        return url != null ? url : null;
    }

    public final String getMethod() {
        return method != null ? method : null;
    }

    /**
     * Builds a new list on each call, so a caller can change it without affecting later calls.
     */
    @Override
    public final List<String> provideParamList() {
        List<String> list = new ArrayList<>();
        list.add("url");
        list.add("method");
        list.add("body");
        list.add("bodyType");
        list.add("params");
        list.add("header");
        list.add("extra");
        return list;
    }
}
