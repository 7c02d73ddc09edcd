// Stand-in for the outside JS bridge (xbridge): the params of the uploadImage bridge call.
package com.bytedance.ies.xbridge.model.params;

import app.feed.MapReader;

public class XUploadImageMethodParamModel {
    public final String url;
    public final String filePath;
    /** Extra form fields sent with the file; null when the call gave none. */
    public MapReader params;
    /** Extra request headers; null when the call gave none. */
    public MapReader header;

    public XUploadImageMethodParamModel(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }
}
