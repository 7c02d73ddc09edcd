/*
 * Builds a clip editing panel. It inflates a layout into this frame, then adds a segment timeline
 * view and a playback toolbar to a container in that layout. The timeline gets the editor's
 * player, the configured maximum duration and a speed callback bound to this view. The toolbar
 * gets the sticker, speed, timer and reverse flags plus a speed listener bound to this view.
 * Construction marks the default segment as selected and loads it into the timeline before either
 * view is attached. The ClipPlaybackController methods forward to the timeline view or do nothing,
 * and isReady always returns false.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.creativetool.clips.config.MultiClipConfig;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.zhiliaoapp.musically.tg.R;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwner;

public final class ClipTimelinePlaybackView extends FrameLayout implements ClipPlaybackController {
    public final MultiClipConfig config;
    public EditPreviewViewModel clipEditor;
    public VideoSegmentInfo segmentInfo;
    public VideoSegmentInfo selectedSegment;
    public ProgressListener clipAdapterView;
    public ClipEditorCallback timelineView;
    public TextView label;
    public final SegmentController clipListener;
    public final EditToolPanelListener callbacks;

    /**
     * Both callbacks are field initializers, so they exist before the constructor body builds the
     * configs that capture them.
     */
    public final SegmentTimelinePlaybackListener speedListener = new SegmentTimelinePlaybackListener(this);
    public final Function1<Float, Unit> onSpeedChanged = (Function1) new ActionBindingHandler(this, 111);


    public ClipTimelinePlaybackView(FragmentActivity activity, LifecycleOwner owner, SegmentController listener, MultiClipConfig config, VideoSegmentInfo defaultSegment, EditPreviewViewModel clipEditor, EditToolPanelListener callbacks) {
        super(activity);
        this.clipListener = listener;
        this.config = config;
        this.segmentInfo = defaultSegment;
        this.clipEditor = clipEditor;
        this.callbacks = callbacks;
        // With this view as root, inflate attaches the layout to this FrameLayout and returns it,
        // so the lookups below find children of this panel.
        View view = LayoutInflater.from(activity).inflate(R.layout.xp, this);

        label = view.findViewById(R.id.bsg);
        // The label is hidden when reverse is enabled and shown otherwise. The toolbar follows the
        // opposite rule further down.
        label.setVisibility(config.enableReverse ? View.GONE : View.VISIBLE);
        ViewGroup tabLayout = view.findViewById(R.id.bsf);
        ClipVideoEditConfig clipConfig = new ClipVideoEditConfig(
                clipEditor.player,
                config.maxDurationMs,
                onSpeedChanged
        );
        VideoSegmentView timelineView = new VideoSegmentView(activity, owner, listener, clipConfig, clipEditor);
        this.timelineView = timelineView;

        ClipToolBarConfig tabConfig = new ClipToolBarConfig(
                config.enableSticker,
                config.enableSpeed,
                config.enableTimer,
                config.enableReverse,
                speedListener
        );
        PlaybackControls adapter = new PlaybackControls(activity, null, tabConfig);
        clipAdapterView = adapter;
        // Records the default segment as selected, then loads it into the timeline as the only
        // segment, together with the editor's clip info.
        timelineView.onSegmentClipped(selectedSegment = defaultSegment, clipEditor.editPreviewInfo.clipInfo, Collections.singletonList(defaultSegment), false);
        tabLayout.addView((View) timelineView);
        // Passes the default segment's rotation to the toolbar.
        adapter.onIndexedStateChange(true, defaultSegment.getClipInfo().rotate);
        tabLayout.addView((View) adapter);
        // INVISIBLE rather than GONE, so the toolbar keeps its space in the layout when reverse is
        // off.
        if (!config.enableReverse) {
            adapter.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void startPlayback() {
    }

    @Override
    public final void refreshPreview() {
        timelineView.release();
    }

    @Override
    public final void pausePlayback() {
    }

    @Override
    public final void resetTimeline() {
        timelineView.pausePlayback();
    }

    @Override
    public final void onEditConfirmed() {
        timelineView.isPlaying();
    }

    @Override
    public final void setSegments(List<VideoSegmentInfo> segments) {
    }

    @Override
    public final void updateSegments(List<VideoSegmentInfo> segments) {
    }

    /**
     * Speed changes go straight to the timeline view.
     */
    @Override
    public final void setSpeed(float speed) {
        timelineView.setSpeed(speed);
    }

    @Override
    public final Pair<Long, Long> getTrimRange() {
        return timelineView.getRange();
    }

    @Override
    public final void seekToPosition(int progress) {
        timelineView.onTrimChanged(progress);
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final void release() {
        timelineView.refreshPreview();
    }
}
