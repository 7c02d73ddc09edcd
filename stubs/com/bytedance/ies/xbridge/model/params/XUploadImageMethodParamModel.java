// Stand-in for the outside JS bridge (xbridge): the params of the uploadImage bridge call.
package com.bytedance.ies.xbridge.model.params;

public class XUploadImageMethodParamModel {
    public final String url;
    public final String filePath;

    public XUploadImageMethodParamModel(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }
}
