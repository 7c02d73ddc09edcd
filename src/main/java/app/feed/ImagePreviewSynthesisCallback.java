package app.feed;

import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageSynthesisResult;

/**
 * Synthesis listener of the image preview page: each image that finishes synthesis is shown on
 * its page at once. Like SynthesisResultHandler, progress, success and failure are ignored.
 */
public final class ImagePreviewSynthesisCallback implements PhotoModeCallback {
    public final ImagePreviewFragment fragment;

    public ImagePreviewSynthesisCallback(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgress(int progress) {
    }

    @Override
    public final void onSuccess(CompileVideoResult result) {
    }

    /**
     * Hands the result to the page at index, as the fragment does for results already there; with
     * no adapter yet the result is dropped.
     */
    @Override
    public final void onImageResult(ImageSynthesisResult result, int index) {
        ImagePreviewPagerAdapter adapter = fragment.pageAdapter;
        if (adapter != null) {
            adapter.setResult(index, result);
        }
    }

    @Override
    public final void onFailure(CompileVideoResult result) {
    }
}
