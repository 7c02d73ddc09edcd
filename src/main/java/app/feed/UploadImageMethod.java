/*
 * Bridge method x.uploadImage at protected level: UploadImageParamParser turns the call into a
 * parameter model, and a non-null model goes to the subclass's uploadImage with an
 * UploadImageResponder over the callback.
 */
package app.feed;

import com.bytedance.ies.xbridge.model.params.XUploadImageMethodParamModel;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;

/**
 * UploadImage 方法 (x.uploadImage) — 受保护安全级别
 */
public abstract class UploadImageMethod extends BaseBridgeMethod2 {

    public final int accessLevel = AccessLevelId.PROTECT;
    public final String methodName = "x.uploadImage";

    /**
     * 保护安全级别
     */
    @Override
    public final int getId() {
        return this.accessLevel;
    }

    @Override
    public final void handle(@NotNull MapReader params,
                             @NotNull MapListener callback,
                             @NotNull BridgeRuntime runtime) {
        XUploadImageMethodParamModel uploadParams = UploadImageParamParser.parse(params);
        // A null model from the parser answers code -3 and returns, so uploadImage is never called
        // with a null parameter.
        if (uploadParams == null) {
            sendResponse(callback, -3, "", new LinkedHashMap<String, Object>());
            return;
        }
        uploadImage(uploadParams, new UploadImageResponder(callback));
    }

    /**
     * 上传图片的具体实现
     */
    public abstract void uploadImage(@NotNull XUploadImageMethodParamModel param, @NotNull UploadImageCallback callback);

    @Override
    @NotNull
    public final String getName() {
        return methodName;
    }
}
