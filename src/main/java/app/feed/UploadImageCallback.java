/*
 * Outcome of uploadImage: success brings an UploadImageResult, failure an error text.
 */
package app.feed;

import org.jetbrains.annotations.NotNull;

/**
 * UploadImage 回调接口
 */
public interface UploadImageCallback {
    void onSuccess(@NotNull UploadImageResult result, @NotNull String message);
    void onFailure(@NotNull String error);
}
