/*
 * Callback contract that editing code uses to drive preview playback and to learn about trim and
 * segment changes. Implementers supply ranges, looping, seeking, pausing, speed and release.
 * applyClip is the only method with a body and simply forwards to onSegmentsChanged.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;

import java.util.List;

import kotlin.Pair;

/**
 * 剪辑编辑功能回调（播放控制）
 */
public interface ClipEditorCallback {

    /** 获取编辑范围 */
    Pair<Long, Long> getRange();

    /** 切换循环播放 */
    boolean toggleLoop(boolean isLoop);

    /** 刷新预览 */
    void refreshPreview();

    /** 是否正在播放 */
    boolean isPlaying();

    /** 暂停播放 */
    void pausePlayback();

    /** 获取裁剪范围 */
    Pair<Long, Long> getTrimRange();

    /** Seek 到指定位置 */
    void seekTo(int position);

    /** 剪辑变化回调 */
    void onTrimChanged(int position);

    /** 片段变化回调 */
    void onSegmentsChanged(List<VideoSegmentInfo> segments, boolean forceRefresh, SegmentClipInfo info);

    /** onSegmentsChanged under the name the clip delete (ActionBindingHandler 104) calls. */
    default void applyClip(List<VideoSegmentInfo> segments, boolean forceRefresh, SegmentClipInfo info) {
        // Arguments pass through unchanged, so an implementer that overrides only
        // onSegmentsChanged handles both entry points.
        onSegmentsChanged(segments, forceRefresh, info);
    }

    /** 是否支持变速 */
    boolean isSpeedEnabled();

    /** 设置播放速度 */
    void setSpeed(float speed);

    /** 释放资源 */
    void release();

    /** 片段裁剪完成回调 */
    void onSegmentClipped(VideoSegmentInfo seg, SegmentClipInfo info, List<VideoSegmentInfo> all, boolean forceRefresh);
}
