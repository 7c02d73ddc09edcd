/*
 * Receives results from the watermark pass of a photo-mode publish. Progress and per-image results
 * are only logged, and a failure is reported as a publish error. A success calls the publisher's
 * watermark step, which saves to the camera only after the publish has started.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageSynthesisResult;

public final class PhotoModeWatermarkListener implements PhotoModeCallback {
    public PhotoModePublisher publisher;

    public PhotoModeWatermarkListener(PhotoModePublisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public final void onProgress(int progress) {
        LevelFilteredLogger.debug("PhotoModePublisher WaterMark onProgress, " + progress);
    }

    @Override
    public final void onFailure(CompileVideoResult result) {
        LevelFilteredLogger.error("PhotoModePublisher WaterMark failed, " + result.outputPath + ", " + result.resultCode);
        // Unlike the compile listener, this touches no synthesisDone flag and no tracker result.
        publisher.onPublishError(new CompileResultState(result));
    }

    @Override
    public final void onImageResult(ImageSynthesisResult result, int index) {
        LevelFilteredLogger.debug("PhotoModePublisher WaterMark onItemImageSynthesisSuccess, " + result.path + ", " + index);
    }

    @Override
    public final void onSuccess(CompileVideoResult result) {
        LevelFilteredLogger.info("PhotoModePublisher WaterMark success");
        publisher.onWatermarkSyntheticSuccess();
    }
}
