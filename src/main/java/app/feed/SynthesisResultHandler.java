package app.feed;

import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageSynthesisResult;

/**
 * Handles the results of a synthesis task.
 */
public final class SynthesisResultHandler implements SynthesisCallback {

    public PhotoDescContainer owner;

    /**
     * Of all the synthesis callbacks, only onImageReady does anything; progress, start and failure
     * are ignored.
     */
    public SynthesisResultHandler(PhotoDescContainer owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgress(int progress) {
    }

    @Override
    public final void onSuccess(CompileVideoResult error) {
    }

    /**
     * Called when an image is ready after synthesis.
     *
     * @param result The result containing the path to the image.
     * @param index Position of the item to replace.
     */
    @Override
    public final void onImageResult(ImageSynthesisResult result, int index) {
        PageSelectorAdapter selectorAdapter = owner.albumAdapter;
        String path = result.path;

        SynthesisItem synthesisItem = new SynthesisItem(path, 6);

        // An index outside the adapter's items is dropped silently, so nothing is replaced or
        // refreshed.
        if (index >= 0 && index < selectorAdapter.items.size()) {
            selectorAdapter.items.set(index, synthesisItem);
            selectorAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public final void onFailure(CompileVideoResult error) {
    }
}
