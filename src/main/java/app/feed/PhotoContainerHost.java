package app.feed;

import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageSynthesisResult;

/**
 * Follows a photo synthesis request: started, progress, each image made, finished. As a
 * PhotoModeCallback, success and failure both end the request.
 */
public interface PhotoContainerHost extends PhotoModeCallback {
    @Override
    default void onProgress(int i) {
        onProgressUpdate(i);
    }

    @Override
    default void onSuccess(CompileVideoResult result) {
        onRequestFinished(result);
    }

    @Override
    default void onImageResult(ImageSynthesisResult imageSynthesisResult, int i) {
        onImageSynthesized(imageSynthesisResult, i);
    }

    @Override
    default void onFailure(CompileVideoResult result) {
        onRequestFinished(result);
    }

    void onRequestStarted(CompileVideoResult error);

    void onProgressUpdate(int progress);

    void onImageSynthesized(ImageSynthesisResult result, int index);

    void onRequestFinished(CompileVideoResult error);
}
