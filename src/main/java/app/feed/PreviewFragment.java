/*
 * Shows a post preview in one of two modes, chosen by PreviewConfig.isDraft. Drafts load a still
 * image into an AlbumImageView; otherwise a CreativePreviewEditor plays the preview data on a
 * SurfaceView. In editor mode the fragment finishes its activity when there is no preview data or
 * init fails, and on success it attaches PreviewInitCallback to the underlying VideoEditor. Pause,
 * resume, hide and menu-visibility changes play, pause or stop the editor, guarded by
 * isInitialized or editorReady, and onDestroy releases it. editorReady and wasHidden are the
 * shared state that decides whether a later show resumes the editor.
 */
package app.feed;

import lambda.RunnableLambda;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;

import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.creativetool.integration.config.PreviewConfig;
import com.ss.android.ugc.aweme.creativetool.integration.editor.CreativePreviewEditor;
import com.ss.android.ugc.aweme.creativetool.integration.mode.IPreviewPageData;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageSynthesisResult;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;
import java.util.Objects;

public final class PreviewFragment
        extends ViewModelFragment<PreviewState, PreviewViewModel> {
    public final LazyFactoryValue previewConfig;
    public final LazyFactoryValue editorModel;
    public AlbumImageView imageView;
    public SurfaceView surfaceView;
    public final LazyFactoryValue previewEditorLazy;
    public boolean wasHidden;
    public boolean editorReady;
    public HashMap viewCache;

    private final CreativePreviewEditor getPreviewEditor() {
        return (CreativePreviewEditor) this.previewEditorLazy.getValue();
    }

    public final PreviewConfig getConfig() {
        return (PreviewConfig ) this.previewConfig.getValue();
    }

    /** The activity-scoped viewer model, as BrowserFragment.getViewerViewModel gets it. */
    public final ViewerViewModel getViewerViewModel() {
        return new androidx.lifecycle.ViewModelProvider(requireActivity()).get(ViewerViewModel.class);
    }

    public final PreviewEditorListener getEditorModel() {
        return (PreviewEditorListener) this.editorModel.getValue();
    }

    /**
     * sourceType is used as the index into the album image list, e.g. 1 selects the second image.
     * The preview data must be a non-null PublishContext, or requireNonNull or the cast throws,
     * and an index outside the list throws from List.get.
     */
    public final Uri getImageUri(int sourceType) {
        IPreviewPageData data = getConfig().previewData;
        Objects.requireNonNull(data, "");
        PublishContext context = (PublishContext) data;
        ImageSynthesisResult synth =
                context.editPreviewInfo.imageAlbumData.imageList.get(sourceType).synthesisResult;
        String path;
        // fall back to the source image when no synthesized image exists
        if (synth == null || (path = synth.path) == null) {
            path = context.editPreviewInfo.imageAlbumData
                    .imageList.get(sourceType).originInfo.path;
        }
        return UriFileUtils.parseUri(path);
    }

    public final void trackFirstFrame() {
        AnalyticsEvents.sendEventAsync("tool_performance_album_preview_first_frame",
                new ExposeCallbackHandler(this, 160));
    }

    @Override
    public final void clearViewCache() {
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public final View findCachedViewById(int id) {
        // Per-id view cache: with no root view, null is returned uncached, and ids whose lookup
        // found nothing are stored as null and looked up again on the next call.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        HashMap map = viewCache;
        View v = (View) map.get(Integer.valueOf(id));
        if (v != null) {
            return v;
        }
        View root = getView();
        if (root == null) {
            return null;
        }
        v = root.findViewById(id);
        map.put(Integer.valueOf(id), v);
        return v;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        PreviewFragment previewFragment = this;
        // Only the view for the chosen mode is looked up and shown, so surfaceView stays null in
        // draft mode and imageView stays null otherwise.
        if (!getConfig().isDraft) {
            previewFragment.surfaceView = (SurfaceView) previewFragment.rootView.findViewById(R.id.csg);
            SurfaceView surfaceView = previewFragment.surfaceView;

            surfaceView.setVisibility(View.VISIBLE);
            // The posted runnable runs after this method returns, when the root view's message
            // queue reaches it.
            previewFragment.rootView.post(new RunnableLambda(previewFragment, 89));
        } else {
            previewFragment.imageView = (AlbumImageView) previewFragment.rootView.findViewById(R.id.bth);
            AlbumImageView imageView = previewFragment.imageView;

            imageView.setVisibility(View.VISIBLE);
        }

        if (getConfig().isDraft) {
            Uri uri;
            // Draft data that is an EditPreviewInfo shows the file of its first segment; any other
            // data is read as a PublishContext through getImageUri.
            if (getConfig().previewData instanceof EditPreviewInfo) {
                IPreviewPageData data = getConfig().previewData;
                Objects.requireNonNull(data, "");
                uri = UriFileUtils.parseUri(CollectionHelper.first(((EditPreviewInfo) data).segments).getFilePath());
            } else {
                uri = previewFragment.getImageUri(getConfig().sourceType);
            }
            // RGB_565 decodes without alpha at two bytes per pixel, half the memory of ARGB_8888.
            ImageRequests.loadInto(imageView, uri, null, null, Bitmap.Config.RGB_565, (ImageLoadListener) new ImageRefreshListener(this));
            ViewModelBinder.bind(getEditorModel(), this, ThirdStateProperty.INSTANCE,
                    new BindingOptions(),
                    new ExposeCallbackHandler(this, 159));
        } else {
            // Set only on the editor path, so in draft mode setMenuVisibility does nothing beyond
            // calling super.
            previewFragment.editorReady = true;

            if (getConfig().previewData == null) {
                Activity activity = previewFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            } else {
                IPreviewPageData previewData = getConfig().previewData;
                boolean isAutoPlay = getConfig().isAutoPlay;
                if (previewFragment.getActivity() != null) {
                    // init is called only here, after surfaceView was assigned above. A false
                    // result finishes the activity; a true result attaches PreviewInitCallback
                    // through a ProgressCallbackAdapter when the editor has a VideoEditor.
                    boolean initResult = getPreviewEditor().init(
                            surfaceView, previewData, isAutoPlay
                    );
                    if (initResult) {
                        CreativePreviewEditor editor = getPreviewEditor();
                        PreviewInitCallback callback =
                                new PreviewInitCallback(this);
                        VideoEditor video = editor.editor;
                        if (video != null) {
                            video.setListener(new ProgressCallbackAdapter(callback));
                        }
                    } else {
                        Activity activity = previewFragment.getActivity();
                        if (activity != null)
                            activity.finish();
                    }
                    CreativeToolLog.warn("ToolsPreviewFragmentHubble , initVEEditor ... succ: ".concat(String.valueOf(initResult)));
                }
            }
        }

        // Locked pages call setMenuVisibility(true) themselves; in editor mode this plays the
        // preview, and in draft mode only super runs.
        if (previewFragment.getConfig().isLocked) {
            previewFragment.setMenuVisibility(true);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only an initialized editor is released, and runAsync is called after release and the log
        // line.
        if (this.getPreviewEditor().isInitialized()) {
            this.getPreviewEditor().release();
            CreativeToolLog.warn("ToolsPreviewFragmentHubble , destroy VEEditor ... ");
            this.getPreviewEditor().runAsync();
        }

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (getPreviewEditor().isInitialized()) {
            // The preview plays only when the fragment is both not hidden and user-visible; any
            // other case hides the surface and pauses.
            if (!hidden && getUserVisibleHint()) {
                surfaceView.setVisibility(View.VISIBLE);
                getPreviewEditor().play();
            } else {
                surfaceView.setVisibility(View.GONE);
                getPreviewEditor().pause();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (getPreviewEditor().isInitialized()) {
            getPreviewEditor().pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getPreviewEditor().isInitialized()) {
            getPreviewEditor().play();
        }
    }

    @Override
    public final void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        if (!editorReady) {
            return;
        }

        // Showing calls resume first when a hide was recorded, then play. wasHidden is never
        // cleared in this class, so after the first hide every show resumes before playing.
        if (visible) {
            if (wasHidden) {
                getPreviewEditor().resume();
            }

            getPreviewEditor().play();
        } else {
            // Hiding records the hide, then pauses and stops the editor.
            wasHidden = true;
            getPreviewEditor().pause();
            getPreviewEditor().stop();
        }
    }

    public PreviewFragment() {
        super(R.layout.zj);
        previewConfig = LazyFactory.lazy(new LazyInitializer(this, 196));
        editorModel =
                LazyFactory.lazy(new LazyInitializer(this, 195));
        previewEditorLazy =
                LazyFactory.lazy(new LazyInitializer(this, 197));
    }

}
