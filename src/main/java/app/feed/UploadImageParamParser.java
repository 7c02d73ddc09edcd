/*
 * Builds an XUploadImageMethodParamModel from a MapReader, requiring both a url and a file path.
 */
package app.feed;

import com.bytedance.ies.xbridge.model.params.XUploadImageMethodParamModel;

public final class UploadImageParamParser {
    /**
     * The constructor ignores its byte argument, and parse is static, so no instance is needed.
     */
    public UploadImageParamParser(byte marker) {
    }

    public static XUploadImageMethodParamModel parse(MapReader params) {
        String url = ParamUtils.getString(params, "url", "");
        // An empty url or filePath returns null, checked in that order.
        if (url.length() == 0) {
            return null;
        }
        String filePath = ParamUtils.getString(params, "filePath", "");
        if (filePath.length() == 0) {
            return null;
        }
        MapReader customParams = ParamUtils.getMap(params, "params");
        MapReader customHeader = ParamUtils.getMap(params, "header");
        XUploadImageMethodParamModel result = new XUploadImageMethodParamModel(url, filePath);
        // params and header are set on the model only when present; otherwise the model keeps
        // whatever its constructor left there.
        if (customParams != null) {
            result.params = customParams;
        }
        if (customHeader != null) {
            result.header = customHeader;
        }
        return result;
    }
}
