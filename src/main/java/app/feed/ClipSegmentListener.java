package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;

import java.util.List;

/**
 * 片段列表事件回调
 */
public interface ClipSegmentListener {

    /** 片段列表加载完成 */
    void onPreviewReady();

    /** 片段被选中 */
    void onSegmentSelected(int position);

    /** 加载状态变化 */
    void onLoadingChanged(boolean loading);

    /** 片段列表设置完成 */
    void onSegmentsSet(List<VideoSegmentInfo> segments);

    /** 单个片段替换 */
    void onSegmentsReplaced(int index, List<VideoSegmentInfo> newSegments);

    /** 片段被清除 */
    void onClipCleared();
}
