/*
 * Receives progress, per-image synthesis results with an int, and the final compile result.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageSynthesisResult;

public interface PhotoModeCallback {
    void onProgress(int i);

    void onSuccess(CompileVideoResult result);

    void onImageResult(ImageSynthesisResult imageSynthesisResult, int i);

    void onFailure(CompileVideoResult result);
}
