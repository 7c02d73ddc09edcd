/*
 * Turns a timeline duration and sampling interval into frame times, maps each time onto every
 * MediaInfo that covers it, and queues one FrameLoadTask per item on a thread pool executor.
 * Frames come back through the callback tagged with their timeline index. Decoded frames are kept
 * on disk through the lazily built FrameDiskCache shared by all tasks.
 */
package app.feed;

import android.graphics.Bitmap;

import com.ss.android.vesdklite.model.MediaInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 媒体视频帧提取器
 */
public final class FrameExtractor {

    public final LazyFactoryValue frameCache$delegate;

    public FrameExtractor() {
        this.frameCache$delegate = LazyFactory.lazy(StringTable.get$arr$(255));
    }

    public final FrameDiskCache<Bitmap> getFrameCache() {
        return (FrameDiskCache) this.frameCache$delegate.getValue();
    }

    public final void extractFrames(int duration, float timeInterval, int targetWidth, int targetHeight,
                                     List<? extends MediaInfo> mediaList, Function2<? super Integer, ? super Bitmap, Unit> callback) {
        int frameCount = ThumbnailExtractor.countThumbnails(duration, timeInterval);
        int[] frameTimes = new int[frameCount];
        for (int i = 0; i < frameCount; i++) {
            // Each time is i × interval, clamped to duration. Example: duration 2500, interval
            // 1000 and four frames give 0, 1000, 2000, 2500.
            int time = (int) ((float) i * timeInterval);
            if (time > duration) {
                time = duration;
            }
            frameTimes[i] = time;
        }

        Map taskMap = new LinkedHashMap();
        for (int i = 0; i < frameTimes.length; i++) {
            MediaInfo currentInfo;
            int frameTime = frameTimes[i];
            for (Object item : mediaList) {
                currentInfo = (MediaInfo) item;
                // Both bounds are inclusive and the loop does not stop at the first match, so a
                // time on a shared boundary is requested from every item that covers it.
                if (frameTime >= currentInfo.mSeqIn && frameTime <= currentInfo.mSeqOut) {
                    List existingList = (List) taskMap.get(currentInfo);
                    if (existingList == null) {
                        existingList = new ArrayList();
                        taskMap.put(currentInfo, existingList);
                    }

                    // 将时间轴位置换算为素材内的时间
                    int adjustedTime = (int) ((frameTime - currentInfo.mSeqIn) * currentInfo.mSpeed + currentInfo.mTrimIn);
                    // Source time is (t − mSeqIn) × mSpeed + mTrimIn. Example: t 3000, mSeqIn
                    // 2000, speed 2, mTrimIn 500 gives 2500.
                    existingList.add(new MediaFrameInfo(adjustedTime, i));
                }
            }
        }

        // LinkedHashMap keeps items in first-match order, so tasks are submitted in timeline
        // order.
        for (Map.Entry entry : (Set<Map.Entry>) taskMap.entrySet()) {
            MediaInfo infoKey = (MediaInfo) entry.getKey();
            List frameList = (List) entry.getValue();
            TaskExecutor.call(new FrameLoadTask(this, infoKey, targetWidth, targetHeight, frameList, callback), ThreadPools.getExecutor(), null);
        }
    }
}
