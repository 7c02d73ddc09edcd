/*
 * Uploads a local file with form fields to param.url as a multipart form request and reports the
 * outcome through an UploadImageCallback. It rejects a missing path or a non-regular file, copies
 * non-empty header values and turns scalar params into form parts. It then adds the file under the
 * part name file, sets Content-Type from the body's boundary and enqueues the request on a shared
 * network API, with an UploadVideoCallback for both methods.
 */
package app.feed;

import com.bytedance.ies.xbridge.model.params.XUploadImageMethodParamModel;
import com.ss.android.ugc.aweme.bullet.xbridge.network.XRequestNetworkApi;

import common.NetUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UploadImageBridge {
    /**
     * Created once when the class loads and shared by all uploads.
     */
    public static final XRequestNetworkApi networkApi = NetworkApiFactory.createNetworkApi();
    
    public static void uploadImage(XUploadImageMethodParamModel param, UploadImageCallback uploadCallback) {
        // 检查文件是否存在
        File file = new File(param.filePath);
        if (!file.exists()) {
            uploadCallback.onFailure("file is not exist");
            return;
        }
        
        // A directory passes the exists check but is rejected here.
        if (!file.isFile()) {
            uploadCallback.onFailure("file is not file");
            return;
        }
        
        // 构建请求头
        Map<String, String> headers = new LinkedHashMap<>();
        MapReader headerParam = param.header;
        if (headerParam != null) {
            BridgeKeyIterator keyIterator = headerParam.keyIterator();
            while (keyIterator.hasNextKey()) {
                String key = keyIterator.nextKey();
                String value = ParamUtils.getString(headerParam, key, "");
                // Empty values are dropped, so a header set to an empty string is not sent.
                if (value != null && value.length() > 0) {
                    headers.put(key, value);
                }
            }
        }
        
        // 构建请求参数和文件
        MultipartBuilder builder = new MultipartBuilder();
        builder.setType(MultipartPayload.FORM);
        
        MapReader bridgeParams = param.params;
        if (bridgeParams != null) {
            BridgeKeyIterator keyIterator = bridgeParams.keyIterator();
            while (keyIterator.hasNextKey()) {
                String key = keyIterator.nextKey();
                ParamValue value = bridgeParams.getValue(key);
                ValueType type = value.getType();
                // Any type other than these four adds no part, so the key is silently left out of
                // the form.
                switch (type) {
                    case Int:
                        builder.addFormDataPart(key, String.valueOf(value.getInt()));
                        break;
                    case String:
                        builder.addFormDataPart(key, value.getString());
                        break;
                    case Number:
                        builder.addFormDataPart(key, String.valueOf(value.getNumber()));
                        break;
                    case Boolean:
                        builder.addFormDataPart(key, String.valueOf(value.getBoolean()));
                        break;
                }
            }
        }
        
        // 上传地址中含有 "video" 时按视频上传
        boolean isVideo = CharSequenceSearchUtils.containsText((CharSequence) param.url, (CharSequence) "video", false);
        if (isVideo) {
            // Only the media type differs between the branches: application/octet-stream here, and
            // image/jpeg for every other file, whatever its real format.
            RequestBodies fileBody = RequestBodies.create(MediaTypes.parse("application/octet-stream"), file);
            builder.addPart(MultipartPart.createFormData("file", file.getName(), fileBody));
        } else {
            RequestBodies fileBody = RequestBodies.create(MediaTypes.parse("image/jpeg"), file);
            builder.addPart(MultipartPart.createFormData("file", file.getName(), fileBody));
        }
        
        // 构建最终请求并添加请求头
        MultipartPayload multipartBody = builder.build();
        String contentType = "multipart/form-data; boundary=" + multipartBody.boundary.utf8();
        // Put after the caller's headers, so it replaces a caller-supplied Content-Type under the
        // same key; the boundary must match the body built above.
        headers.put("Content-Type", contentType);
        List<HttpHeader> headerList = NetUtils.toHeaders(headers);
        
        // 根据上传地址选择API方法
        if (isVideo) {
            // 使用视频上传API
            networkApi.doUploadVideo(param.url, multipartBody, headerList).enqueue(new UploadVideoCallback(uploadCallback));
        } else {
            // 使用普通图片上传API
            networkApi.doUpload(param.url, multipartBody, headerList).enqueue(new UploadVideoCallback(uploadCallback));
        }
    }
}
