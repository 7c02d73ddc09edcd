/*
 * Bridge method "x.saveToAlbum" that passes the fileName and fileUrl params with a "base64"
 * argument to MediaFileSaver.saveFileAsync and replies asynchronously when that task completes.
 */
package app.feed;

import java.util.LinkedHashMap;

public final class SaveToAlbumMethod extends BaseBridgeMethod2 {

    @Override
    public void handle(MapReader params, MapListener res, BridgeRuntime scope) {
        try {
            String s = ParamUtils.getString(params, "fileUrl", "");

            // Parameters are checked in order, so when both are missing only the fileUrl error
            // (-2) is sent.
            if (s.length() == 0) {
                BaseBridgeMethod2.sendResponse(res, -2, "no param: fileUrl", new LinkedHashMap<>());
            } else {
                String s_ = ParamUtils.getString(params, "fileName", "");

                if (s_.length() == 0) {
                    BaseBridgeMethod2.sendResponse(res, -2, "no param: fileName", new LinkedHashMap<>());
                } else {
                    // The name goes first and the URL second; the result reaches res through
                    // ContinuationCallback.
                    MediaFileSaver.saveFileAsync(s_, s, "base64").then(new ContinuationCallback(res, 18));
                }

            }
        } catch (Exception e) {
            // Only exceptions thrown while starting the save become a -1 reply; a missing
            // exception message is sent as "null".
            BaseBridgeMethod2.sendResponse(res, -1, String.valueOf(e.getMessage()), new LinkedHashMap<>());
        }
    }

    @Override
    public String getName() {
        return "x.saveToAlbum";
    }
}
