/*
 * Handles native callbacks from an image synthesis run, keyed by callback type, and turns them
 * into progress updates, a watermark output check, success notices or failures on the owning
 * ImageSynthesisAction. Each branch first checks the action's task queue and, once it is
 * cancelled, only logs that the event was blocked. The action's completedCount is shared by the
 * watermark-progress and compile-progress branches, and both divide it by totalCompileSize.
 * Failures go through the action's handleFailed, most of them after a failed END report to
 * PublishStateDispatcher.
 */
package app.feed;

import callables.OwnerCallable;

import java.io.File;
import java.util.ArrayList;

public final class ImageSynthesisHolder implements NativeCallback {
    
    public final ImageSynthesisAction action;
    
    public ImageSynthesisHolder(ImageSynthesisAction action) {
        this.action = action;
    }

    @Override
    public final void onCallback(int type, long errorCode, double progress, String message) {
    // The log messages name the handled types: 4120 watermark compile progress, 4119 watermark
    // compile done, 4105 compile progress, 4103 compile done and 8194 encode error; every other
    // type falls to the default branch.
    switch (type) {
        case 4120: {
            ImageSynthesisAction act = this.action;
            if ((!act.taskQueue.isCancelled())) {
                act.completedCount = act.completedCount + 1;
                // For this type the long argument carries the image index and the message carries
                // the saved path.
                int index = (int) errorCode;
                // Progress is float division, e.g. 3 of 4 gives 0.75; a zero totalCompileSize
                // gives infinity or NaN rather than an exception.
                CreativeToolLog.debug("ImageSynthesisAction, save water image index: " + index + ", path: " + message + ", progress: " + ((float) action.completedCount) / action.totalCompileSize);
            } else {
                CreativeToolLog.error("ImageSynthesisAction, action already canceled, block TE_INFO_WATER_COMPILE_PROGRESS, " + action);
            }
            break;
        }
        case 4119: {
            ImageSynthesisAction act = this.action;
            if ((!act.taskQueue.isCancelled())) {
                String creationId = act.publishContext.creativeInfo.creationId;
                Iterable<Integer> imageRange = action.synthesisIndexList;
                ImageFormat format = ImageFormat.JPEG;
                File dir = CreativeToolFileUtils.getCompileDir(creationId);
                
                // Rebuilds the expected watermark file path for each index in synthesisIndexList:
                // the compile directory with a trailing separator, then creationId, underscore,
                // index, "_watermark" and the JPEG extension, e.g. creation c1 and index 2 give
                // c1_2_watermark plus that extension.
                ArrayList<String> resultList = new ArrayList();
                final String ext = CreativeToolFileUtils.getImageExtension(format);
                for (int index : imageRange) {
                    resultList.add(PathPrefixProvider.withTrailingSeparator(dir.getAbsolutePath()) + creationId + "_" + index + "_watermark" + ext);
                }
                
                for (String imagePath : resultList) {
                    File file = new File(imagePath);
                    // A single missing or empty file fails the whole publish and returns before
                    // any listener hears of success.
                    if (!file.exists() || file.length() <= 0) {
                        PublishUtils.failPublish(act.publishContext);
                        return;
                    }
                }
                
                // Code 0 with progress -1.0 marks success; notifyListeners gets true then false
                // here, while the sticker error path below passes true twice.
                CompileVideoResult compileResult = new CompileVideoResult(0, "", -1.0, true, true, false, false, null, null);
                act.notifyListeners(true, false, compileResult);
                CreativeToolLog.debug("ImageSynthesisAction#compil, TE_INFO_WATER_COMPILE_DONE, setResult, " + act);
            } else {
                CreativeToolLog.error("ImageSynthesisAction, action already canceled, block TE_INFO_WATER_COMPILE_DONE, " + action);
            }
            break;
        }
        case 4105: {
            ImageSynthesisAction act = this.action;
            if ((!act.taskQueue.isCancelled())) {
                PhotoModeCallback progressCb = act.synthesisListener;
                // Without a synthesisListener the event is dropped and completedCount is not
                // advanced.
                if (progressCb != null) {
                    CreativeToolLog.debug("ImageSynthesisAction, compile image success, compileDoneIndex: " + act.completedCount + ", totalCompileSize:" + act.totalCompileSize);
                    act.completedCount = act.completedCount + 1;
                    // Here progress is a percentage, computed after the increment: 3 of 4 done
                    // gives 75.0.
                    float progress2 = ((float) action.completedCount) / act.totalCompileSize * 100;
                    CreativeToolLog.debug("ImageSynthesisAction, compile image success, index: " + ((int) errorCode) + ", path: " + message + ", progress: " + progress2 + ", " + ((int) progress));
                    // In this branch the double argument is read as an error code: zero means the
                    // image was saved, and the index, listener, percentage and path go to
                    // SynthesisResultCallable; any other value fails with code 8194 carrying that
                    // value.
                    if (((int) progress) == 0) {
                        TaskExecutor.call(new SynthesisResultCallable((int) errorCode, progressCb, progress2, this, message), TaskExecutor.DEFAULT_EXECUTOR, null);
                    } else {
                        CreativeToolLog.error("ImageSynthesisAction, save image failed, errorCode: " + progress);
                        CompileVideoResult errResult = new CompileVideoResult(8194, "", progress, true, true, false, false, null, null);
                        PublishStateDispatcher.reportSynthesisResult(SynthesisStep.END, act.publishContext, false, null, errResult, true);
                        act.handleFailed(errResult);
                    }
                }
            } else {
                CreativeToolLog.error("ImageSynthesisAction, action already canceled, block TE_INFO_COMPILE_PROGRESS, " + action);
            }
            break;
        }
        case 4103: {
            ImageSynthesisAction act = this.action;
            if ((!act.taskQueue.isCancelled())) {
                CreativeToolLog.info("ImageSynthesisAction, compile, CompileDone " + act);
                // Completion work is scheduled as a callable on the default executor instead of
                // running inside this callback.
                TaskExecutor.call(new OwnerCallable(this, 56), TaskExecutor.DEFAULT_EXECUTOR, null);
            } else {
                CreativeToolLog.error("ImageSynthesisAction, action already canceled, block TE_INFO_COMPILE_DONE, " + action);
            }
            break;
        }
        case 8194: {
            ImageSynthesisAction act = this.action;
            if ((!act.taskQueue.isCancelled())) {
                CreativeToolLog.error("ImageSynthesisAction, compile, CompileFailed ; type: " + type + ", msg: " + message + ", f: " + progress + " ... ");
                // Encode errors report the END step as failed before handleFailed, using a fixed
                // message.
                CompileVideoResult result = new CompileVideoResult(8194, "compile encode error", progress, true, true, false, false, null, null);
                PublishStateDispatcher.reportSynthesisResult(SynthesisStep.END, act.publishContext, false, null, result, true);
                act.handleFailed(result);
            } else {
                CreativeToolLog.error("ImageSynthesisAction, action already canceled, block TE_INFO_COMPILE_ENCODE_ERROR, " + action);
            }
            break;
        }
        default: {
            ImageSynthesisAction act = this.action;
            if ((!act.taskQueue.isCancelled())) {
                final int compilePhase = type;
                // Codes accepted by isEffectEnabled fail the action directly, without an END
                // report; a null message becomes empty.
                if (PublishUtils.isEffectEnabled(compilePhase)) {
                    String errMsg = message;
                    if (message == null) errMsg = "";
                    CompileVideoResult result = new CompileVideoResult(compilePhase, errMsg, progress, true, true, false, false, null, null);
                    act.handleFailed(result);
                    CreativeToolLog.error("VECompiler#compile, CompileFailed ; type: " + compilePhase + ", msg: " + message + ", f: " + progress + " ... ");
                } else {
                    boolean isCreationActivate;
                    boolean isCrashActivate;
                    isCreationActivate = PublishUtils.isCreationEnabled(compilePhase);
                    isCrashActivate = PublishUtils.isStickerEnabled(compilePhase);
                    // Creation or sticker codes only report a failed END step; sticker codes also
                    // notify listeners with a fresh result that keeps the raw, possibly null,
                    // message. Other codes are only logged.
                    if (isCrashActivate || isCreationActivate) {
                        String errMsg = message;
                        if (message == null) errMsg = "";
                        CompileVideoResult errResult = new CompileVideoResult(compilePhase, errMsg, progress, true, true, false, false, null, null);
                        PublishStateDispatcher.reportSynthesisResult(SynthesisStep.END, act.publishContext, false, null, errResult, true);
                        if (isCrashActivate) {
                            act.notifyListeners(true, true, new CompileVideoResult(type, message, progress, true, true, false, false, null, null));
                        }
                    }
                    CreativeToolLog.error("VECompiler#compile, reported error code ; type: " + compilePhase + ", msg: " + message + ", f: " + progress + " ... ");
                }
            } else {
                CreativeToolLog.error("ImageSynthesisAction, action already canceled, block Others scene in ve common callback, " + action);
            }
        }
    }
}
}
