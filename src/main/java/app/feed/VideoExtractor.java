/*
 * Demuxes the video track of the clip found at the range start and feeds its compressed samples,
 * one frame object each, into the session's video frame queue. onPrepare opens an extractor on the
 * clip's path and selects the track that VEUtilsLite.findTrackByMime returns for video/. onPlay
 * seeks to the range start in file time, then reads, retimes and queues samples until the range
 * end or the end of the data, and then queues an end-of-stream frame. onRelease frees the
 * extractor and source and clears the queues under queueLock.
 */
package app.feed;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.ss.android.vesdklite.editor.frame.VEFrameLite;
import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.utils.VEUtilsLite;
import com.ss.android.vesdklite.utils.MediaSourceHolder;

import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

// 从视频文件中解封装出视频帧并送入视频帧队列
public final class VideoExtractor extends EventThread {

    public EncodeSession engineResource;

    public MediaExtractor extractor; // 解封装器
    public MediaClip clip; // 视频资源

    public long currentPts = -1;
    public long lastDts = -1;
    /**
     * firstPts is set once from the first retimed sample, and subtracting it makes output pts
     * start at 0.
     */
    public long firstPts = -1;

    public MediaSourceHolder source;
    public MediaFormat videoFormat;
    public ByteBuffer inputBuffer; // 容器
    public volatile boolean endOfStream; // eos says if have read
    // the last frame.

    public VideoExtractor(EncodeSession engineResource) {
        this.tag = "VEVideoExtractor";
        this.engineResource = engineResource;
        LELogcat.Log(2, tag, "new VEVideoExtractor, engineResource: "
                + engineResource);
    }

    @Override
    public final void onPrepare() {
        LELogcat.Log(2, tag, "prepareForObject...");
        LELogcat.Log(2, tag, "initVideoComponent");
        MediaClip nextClip = engineResource.sourceTable
                .findVideoClipByTime(engineResource.sourceTable.rangeStartTime);
        if (nextClip == null) {
            return;
        }
        // A new extractor is built only when none exists or the clip at the range start has a
        // different path. Otherwise the open extractor and its cached range bounds are kept.
        if (extractor == null || (clip != null && !clip.path.equals(nextClip.path))) {
            this.clip = nextClip;
            this.currentPts = engineResource.sourceTable.rangeStartTime;
            this.seekTimestamp = engineResource.sourceTable.rangeStartTime;
            this.seekOptions = engineResource.sourceTable.rangeEndTime;
            if (extractor != null) {
                extractor.release();
            }
            if (source != null) {
                source.release();
            }
            source = new MediaSourceHolder(clip.path);
            extractor = new MediaExtractor();
            try {
                extractor.setDataSource(source.getDataSource());
            } catch (Exception e) {
                LELogcat.Log(4, tag, "setDataSource failed!");
                e.printStackTrace();
                return;
            }
            int mVideoTrackIndex = VEUtilsLite.findTrackByMime(extractor,
                    "video/");
            // Without a video track, videoFormat is not set here, and onPlay returns at once when
            // it is null.
            if (mVideoTrackIndex >= 0) {
                extractor.selectTrack(mVideoTrackIndex);
                videoFormat = extractor.getTrackFormat(mVideoTrackIndex);
                LELogcat.Log(1, tag, "VideoFormat: " + videoFormat);
            }
        }
    }

    @Override
    public final void onPlay() {
        if (extractor == null || videoFormat == null) {
            LELogcat.Log(4, tag, "playForObject: mVideoExtractor is null");
            return;
        }

        // Maps the range start into file time as seekTimestamp - startTime + trimmedDuration, then
        // clamps it to at most clip.pts and at least trimmedDuration; the lower bound wins if the
        // two conflict. Example: seekTimestamp 1,000,000, startTime 500,000 and trimmedDuration
        // 200,000 give 700,000, which becomes 600,000 if clip.pts is 600,000.
        long startTimeUs = seekTimestamp + clip.trimmedDuration - clip.startTime;
        if (startTimeUs >= clip.pts) {
            startTimeUs = clip.pts;
        }
        if (startTimeUs <= clip.trimmedDuration) {
            startTimeUs = clip.trimmedDuration;
        }
        // Seeking to the previous sync sample means the first samples read may lie before the
        // range start; their times are clamped up to seekTimestamp below.
        extractor.seekTo(startTimeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        // The default input size is width*height*3/2, for example 1,382,400 bytes for 1280x720. It
        // is replaced by max-input-size when the format provides one.
        int mMaxInputSize = videoFormat.getInteger("width") * videoFormat.getInteger("height") * 3 / 2;
        if (videoFormat.containsKey("max-input-size")) {
            mMaxInputSize = videoFormat.getInteger("max-input-size");
        }
        int mProfile = 0;
        if (videoFormat.containsKey("profile")) {
            mProfile = videoFormat.getInteger("profile");
        }
        int mFrameRate = 0;
        if (videoFormat.containsKey("frame-rate")) {
            mFrameRate = videoFormat.getInteger("frame-rate");
        }
        LELogcat.Log(1, tag, "playForObject: inputSize: " + mMaxInputSize);
        // 预估输入缓冲区大小
        inputBuffer = ByteBuffer.allocate(mMaxInputSize);

        // 利用mediaExtractor读取视频帧, 送到队列
        while (isState(MediaEngineState.STARTED)) {
            // Because this is checked at the top of the loop, the sample that reaches the range
            // end is still queued before reading stops.
            if (endOfStream)
                break;

            // 读取sample数据到ByteBuffer中.
            int len = extractor.readSampleData(inputBuffer, 0);
            if (len < 0) {
                LELogcat.Log(3, tag, "no more data available: " + len);
                break;
            }
            // Copying into a fresh array lets the single input buffer be cleared and reused for
            // the next sample.
            byte[] bytes = new byte[len];
            inputBuffer.get(bytes);
            inputBuffer.clear();

            // 获取刚才那帧sample的时间戳
            long framePstUs = extractor.getSampleTime() - clip.trimmedDuration + clip.startTime;
            framePstUs = framePstUs >= seekTimestamp ? framePstUs
                    : seekTimestamp;
            framePstUs = framePstUs <= seekOptions ? framePstUs : seekOptions; // 限制剪辑
            currentPts = framePstUs;
            if (firstPts < 0) {
                firstPts = currentPts;
            }

            currentPts -= firstPts;

            if (framePstUs >= seekOptions) {
                endOfStream = true;
            }

            int flag = extractor.getSampleFlags();

            // Pts and dts are both set to the retimed value, and the sample flags are passed
            // through unchanged.
            VEFrameLite data = new VEFrameLite(1, bytes, 0, flag, videoFormat);
            data.mPts = currentPts;
            data.mDts = currentPts;

            if (currentPts < lastDts) {
                LELogcat.Log(4, tag, "error decode time!!!");
            }

            // offerFrame blocks until the queue accepts the frame or the thread leaves STARTED, in
            // which case the frame is dropped. advance still runs, and the loop condition then
            // stops reading.
            offerFrame(data, engineResource.videoFrameQueue);
            LELogcat.Log(1, tag, "demux video pts: " + currentPts
                    + ", dts: " + lastDts);
            extractor.advance();
        }

        // 送eos到队列
        endOfStream = true;
        // The end frame carries no data or format, only the end flag. It is queued whether reading
        // stopped at the range end or because the data ran out.
        VEFrameLite data = new VEFrameLite(1, null, 0, 0, null);
        data.isEndOfStream = true;
        offerFrame(data, engineResource.videoFrameQueue);
    }

    @Override
    public final void onRelease(VideoCommand event) {
        // Under queueLock, the extractor and source are freed and nulled, the frame queue and
        // pending events are cleared, and then one waiter is notified. The null extractor makes a
        // later onPrepare build a fresh one.
        synchronized (queueLock) {
            if (extractor != null) {
                extractor.release();
                extractor = null;
            }
            if (source != null) {
                source.release();
                source = null;
            }
            if (engineResource.videoFrameQueue != null) {
                engineResource.videoFrameQueue.clear();
            }
            eventQueue.events.clear();
            queueLock.notify();
        }
    }

    /**
     * Retries the offer every 50 ms while STARTED and returns true once the frame is queued, or
     * false if the state changes first. An interrupt during the wait is logged and the offer
     * retried, rather than ending the loop.
     */
    private boolean offerFrame(VEFrameLite data, LinkedBlockingQueue<VEFrameLite> queue) {
        boolean val = false;
        while (isState(MediaEngineState.STARTED)) {
            if (queue == null) {
                continue;
            }
            try {
                val = queue.offer(data, 50, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
                continue;
            }
            if (val)
                break;
        }
        return val;
    }

}
