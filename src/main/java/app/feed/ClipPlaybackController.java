package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;

import java.util.List;

import kotlin.Pair;

/**
 * 剪辑视频播放控制器接口
 */
public interface ClipPlaybackController {

    /** 设置片段列表 */
    void setSegments(List<VideoSegmentInfo> segments);

    /** 确认编辑完全生效 */
    void onEditConfirmed();

    /** 是否准备就绪 */
    boolean isReady();

    /** 开始播放 */
    void startPlayback();

    /** 暂停播放 */
    void pausePlayback();

    /** 获取裁剪范围 */
    Pair<Long, Long> getTrimRange();

    /** 重置时间轴 */
    void resetTimeline();

    /** 更新片段列表 */
    void updateSegments(List<VideoSegmentInfo> list);

    /** 跳转到指定时间位置 */
    void seekToPosition(int position);

    /** 刷新预览 */
    void refreshPreview();

    /** 释放资源 */
    void release();

    /** 设置播放速度 */
    void setSpeed(float speed);
}
