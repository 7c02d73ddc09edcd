package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.ExtractFrameInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;

import java.util.List;

/**
 * What a recording started in callback mode hands back to its frame callback
 * (RecordLogicFragment.goToEdit): the callback's request code, the recorded segments and the frames
 * extracted while recording.
 */
public final class FrameCaptureResult {
    public final int requestCode;
    public final List<VideoSegmentInfo> segments;
    public final ExtractFrameInfo frameInfo;

    public FrameCaptureResult(int requestCode, List<VideoSegmentInfo> segments, ExtractFrameInfo frameInfo) {
        this.requestCode = requestCode;
        this.segments = segments;
        this.frameInfo = frameInfo;
    }
}
