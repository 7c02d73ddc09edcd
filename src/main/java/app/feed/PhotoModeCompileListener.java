/*
 * Receives progress and results from a PhotoModePublisher's photo-mode compile and feeds them into
 * its publish flow. Progress is mapped through the publisher's calculator before it is reported. A
 * success stores the result and finishes synthesis; a failure reports an error and closes
 * synthesis tracking.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageSynthesisResult;

public final class PhotoModeCompileListener implements PhotoModeCallback {
    public PhotoModePublisher publisher;

    public PhotoModeCompileListener(PhotoModePublisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public final void onProgress(int progress) {
        // calculateProgress(0, progress) maps this stage's progress into the publish's overall
        // range before it is reported.
        int realProgress = publisher.mCalculator.calculateProgress(0, progress);
        LevelFilteredLogger.debug("PhotoModePublisher compile image stage real progress:" + realProgress);
        publisher.onProgressUpdate(realProgress);
    }

    @Override
    public final void onFailure(CompileVideoResult result) {
        LevelFilteredLogger.error("PhotoModePublisher compile failed, " + result.outputPath + ", " + result.resultCode);
        publisher.onPublishError(new CompileResultState(result));
        // synthesisDone makes the end report and the tracker result happen once, even if failure
        // is reported more than once.
        if (!publisher.synthesisDone) {
            publisher.synthesisDone = true;
            PublishStateDispatcher.reportSynthesisResult(SynthesisStep.END, publisher.getPublishModel(), false, null, result, true);
            publisher.publishEndedMob.onSyntheticResult(PublishResult.FAILED, publisher.startSyntheticTime, result, null);
        }
    }

    @Override
    public final void onImageResult(ImageSynthesisResult result, int index) {
        LevelFilteredLogger.debug("PhotoModePublisher compile item image success, " + result.path + ", " + index);
    }

    @Override
    public final void onSuccess(CompileVideoResult result) {
        LevelFilteredLogger.info("PhotoModePublisher compile success");
        publisher.onNormalSyntheticSuccess(result);
        publisher.finishSynthesis(result);
    }
}
