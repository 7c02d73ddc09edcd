/*
 * Receives image synthesis results and swaps each finished image into the publish page's thumbnail
 * list at its index; progress and request start or finish events are ignored.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageSynthesisResult;

public final class PhotoSynthesisCallback implements PhotoContainerHost {
    public PublishSelectFragment presenter;

    @Override
    public void onImageSynthesized(ImageSynthesisResult result, int index) {
        ThumbnailAdapter state = presenter.adapter;
        String path = result.path;
        SynthesisItem item = new SynthesisItem(path, 6);
        state.list.set(index, item);
        // Rebinds only the changed row instead of the whole list.
        state.notifyItemChanged(index);
    }

    @Override
    public void onProgressUpdate(int progress) {
    }

    @Override
    public void onRequestFinished(CompileVideoResult error) {
    }

    @Override
    public void onRequestStarted(CompileVideoResult error) {
    }

    public PhotoSynthesisCallback(PublishSelectFragment presenter) {
        super();
        this.presenter = presenter;
    }
}
