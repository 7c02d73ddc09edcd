/*
 * Builds RequestParams from a MapReader, returning null when url or method is empty. Every other
 * key is optional.
 */
package app.feed;

public final class RequestParamParser {
    public static RequestParams parse(MapReader params) {
        String url = ParamUtils.getString(params, "url", "");
        // An empty url returns null before any other key is read, and method is checked the same
        // way next.
        if (url.length() == 0) {
            return null;
        }
        String method = ParamUtils.getString(params, "method", "");
        if (method.length() == 0) {
            return null;
        }
        // body is kept as a raw ParamValue of whatever type the reader holds, while params, header
        // and extra go through ParamUtils.getMap.
        ParamValue body = params.getValue("body");
        MapReader customParams = ParamUtils.getMap(params, "params");
        MapReader header = ParamUtils.getMap(params, "header");
        MapReader extra = ParamUtils.getMap(params, "extra");
        // bodyType falls back to an empty string, never null.
        String bodyType = ParamUtils.getString(params, "bodyType", "");
        RequestParams result = new RequestParams();
        result.url = url;
        result.method = method;
        result.body = body;
        result.params = customParams;
        result.header = header;
        result.extra = extra;
        result.bodyType = bodyType;
        return result;
    }
}
