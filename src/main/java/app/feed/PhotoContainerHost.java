package app.feed;

import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageSynthesisResult;

/**
 * Follows a photo synthesis request: started, progress, each image made, finished.
 */
public interface PhotoContainerHost {
    void onRequestStarted(CompileVideoResult error);

    void onProgressUpdate(int progress);

    void onImageSynthesized(ImageSynthesisResult result, int index);

    void onRequestFinished(CompileVideoResult error);
}
