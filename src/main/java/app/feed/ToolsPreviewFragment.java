/*
 * Shows either a draft's cover image or a live editor preview, as chosen by the PreviewConfig in
 * the arguments. Drafts load their first segment's file into pageView. Other pages initialise a
 * lazily created CreativePreviewEditor on previewSurface, and the activity is finished when there
 * is no preview data. The pause, resume, hidden-change and menu-visibility callbacks show or hide
 * the surface and play, pause, resume or stop the editor. They share the suspended, previewVisible
 * and wasHidden flags, and most act only once the editor reports that it is initialised.
 */
package app.feed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;

import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.integration.config.PreviewConfig;
import com.ss.android.ugc.aweme.creativetool.integration.editor.CreativePreviewEditor;
import com.ss.android.ugc.aweme.creativetool.integration.mode.IPreviewPageData;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;
import java.util.Objects;

public final class ToolsPreviewFragment extends CreationFragment {
    public AlbumImageView pageView;
    /**
     * Set by onPause. onResume only restarts playback when it is set.
     */
    public boolean suspended;
    public SurfaceView previewSurface;
    /**
     * Set only on the non-draft path, so setMenuVisibility never reaches the editor on draft
     * pages.
     */
    public boolean editorInitialized;
    public PreviewConfig config;
    /**
     * The last value passed to setMenuVisibility. onHiddenChanged and onResume only show the
     * preview when it is true.
     */
    public boolean previewVisible;
    /**
     * Created on the first isPrepared call. Every caller checks the result for null.
     */
    public final LazyFactoryValue editorLazy = LazyFactory.create(new LazyInitializer(this, 281));
    /**
     * Set when the page becomes invisible, so the next visible call resumes the editor before
     * playing.
     */
    public boolean wasHidden;
    public HashMap viewCache28;

    public ToolsPreviewFragment() {
        super(R.layout.zj);
    }

    /**
     * Reports the draft cover's first frame, as PreviewFragment (this page's other form) does for
     * the same load: the time since the config's createTime when it is set, and the config's title
     * as enter_from. Sent in the background.
     */
    public final void trackFirstFrame() {
        // The lambda reads this captured config. A createTime of 0 or less leaves out
        // first_frame_duration, and a null config adds neither key.
        final PreviewConfig previewConfig = this.config;
        AnalyticsEvents.sendEventAsync("tool_performance_album_preview_first_frame", params -> {
            if (previewConfig != null) {
                if (previewConfig.createTime > 0L) {
                    params.put("first_frame_duration", System.currentTimeMillis() - previewConfig.createTime);
                }
                params.put("enter_from", previewConfig.title);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    private CreativePreviewEditor isPrepared() {
        return (CreativePreviewEditor)editorLazy.getValue();
    }

    /**
     * Makes the surface visible and starts playback. hidePreview below is its mirror image,
     * pausing instead of playing.
     */
    private void showPreview() {
        previewSurface.setVisibility(View.VISIBLE);
        CreativePreviewEditor editor = isPrepared();
        if (editor != null) {
            editor.play();
        }
    }

    private void hidePreview() {
        previewSurface.setVisibility(View.GONE);
        CreativePreviewEditor editor = isPrepared();
        if (editor != null) {
            editor.pause();
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Bundle bundle2 = this.getArguments();
        PreviewConfig previewConfig;
        if (bundle2 == null || (previewConfig = (PreviewConfig)bundle2.getParcelable("preview_config")) == null) {
            // When the arguments or the preview_config key are missing, a PreviewConfig is built
            // from fixed values.
            previewConfig = new PreviewConfig(null, false, false, true, 0L, "", 0);
        }
        config = previewConfig;
        previewSurface = rootView.findViewById(R.id.csg);
        pageView = rootView.findViewById(R.id.bth);
        if (config.isDraft) {
            pageView.setVisibility(View.VISIBLE);
        } else {
            previewSurface.setVisibility(View.VISIBLE);
        }
        if (config.isDraft) {
            IPreviewPageData iPreviewPageData = config.previewData;
            // Draft mode needs preview data that is an EditPreviewInfo. requireNonNull throws with
            // an empty message if it is null. The cover is decoded as RGB_565.
            Objects.requireNonNull(iPreviewPageData, "");
            VideoSegmentInfo segmentInfo = CollectionReadUtils.first(((EditPreviewInfo)iPreviewPageData).segments);
            ImageRequests.loadInto(pageView, UriFileUtils.parseUri(segmentInfo.getFilePath()), null, null, Bitmap.Config.RGB_565, new ImageLoadCallback(this));
        } else {
            // Set before the preview-data check, so it is already true even when the activity is
            // then finished.
            editorInitialized = true;
            if (config.previewData == null) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            } else {
                IPreviewPageData previewData = config.previewData;
                boolean autoPlay = config.isAutoPlay;
                // init runs only while an activity is attached. The log shows its result, or null
                // when there is no editor.
                if (getActivity() != null) {
                    CreativePreviewEditor editor = isPrepared();
                    String stringBuilder = "ToolsPreviewFragment , initVEEditor ... succ: "
                            + (editor != null ? Boolean.valueOf(editor.init(this.previewSurface, previewData, autoPlay)) : null);
                    CreativeToolLog.warn(stringBuilder);
                }
            }
        }
        if (this.config.isLocked) {
            // A locked config marks the page visible immediately. Once the editor path has run,
            // this starts playback through showPreview.
            setMenuVisibility(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CreativePreviewEditor editor = isPrepared();
        // Only an initialised editor is torn down: release first, then the log, then runAsync.
        if (editor != null && editor.isInitialized()) {
            editor = isPrepared();
            if (editor != null) {
                editor.release();
            }
            CreativeToolLog.warn("ToolsPreviewFragment , destroy VEEditor ... ");
            editor = isPrepared();
            if (editor != null) {
                editor.runAsync();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap p = this.viewCache28;
        if (p != null) {
            p.clear();
        }
    }

    @Override
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        CreativePreviewEditor editor = isPrepared();
        if (editor != null && editor.isInitialized()) {
            // Hides when the fragment is hidden, its user-visible hint is false, or the menu is
            // not visible. It shows only when none of these holds.
            if (z || !this.getUserVisibleHint() || !this.previewVisible) {
                this.hidePreview();
            } else {
                this.showPreview();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        CreativePreviewEditor editor = isPrepared();
        if (editor != null && editor.isInitialized()) {
            this.hidePreview();
            this.suspended = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CreativePreviewEditor editor = isPrepared();
        // Playback restarts only if an earlier pause suspended it, the fragment is on screen, and
        // the menu is visible.
        if (editor != null && editor.isInitialized() && this.suspended && this.isVisibleOnScreen() && this.previewVisible) {
            this.showPreview();
        }
    }

    @Override
    public void setMenuVisibility(boolean z) {
        super.setMenuVisibility(z);
        // Recorded before the early return, so onHiddenChanged and onResume see the latest value
        // even on draft pages.
        this.previewVisible = z;
        if (!this.editorInitialized) {
            return;
        }
        CreativePreviewEditor editor;
        if (z) {
            if (this.wasHidden) {
                editor = this.isPrepared();
                if (editor != null) {
                    editor.resume();
                }
            }
            this.showPreview();
        } else {
            // Becoming invisible marks wasHidden, pauses through hidePreview, and then stops the
            // editor. The next visible call therefore resumes it before playing.
            this.wasHidden = true;
            this.hidePreview();
            editor = this.isPrepared();
            if (editor != null) {
                editor.stop();
            }
        }
    }

    @Override
    public View findViewById2(int p) {
        // Built lazily. A stored null is searched for again, and null is returned before the view
        // exists.
        if (this.viewCache28 == null) {
            this.viewCache28 = new HashMap();
        }
        View p2 = (View)this.viewCache28.get(p);
        if (p2 == null) {
            View view = this.getView();
            if (view == null) {
                return null;
            }
            p2 = view.findViewById(p);
            this.viewCache28.put(p, p2);
        }
        return p2;
    }
}
