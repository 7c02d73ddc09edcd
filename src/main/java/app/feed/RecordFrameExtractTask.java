/*
 * Runnable that captures one frame from a CameraRecorder at a given size into a file, records that
 * file in the extractor's frame list, and waits for the capture. It then schedules a fresh task so
 * that runs stay at least 2000 ms apart. Work and rescheduling happen only while the extractor's
 * isCancelled field is true; when it is false, run returns and the chain of tasks ends.
 */
package app.feed;

import android.util.Log;

import com.ss.android.ugc.aweme.creativetool.common.model.FrameItemInfo;
import com.ss.android.vesdklite.utils.VESize;

import java.io.File;
import java.util.List;

public final class RecordFrameExtractTask implements Runnable {
    public RecordFrameExtractor extractor;
    public int height;
    public CameraRecorder exporter;
    public int width;

    public RecordFrameExtractTask(RecordFrameExtractor recordFrameExtractor, CameraRecorder cameraRecorder, int i, int i2) {
        this.extractor = recordFrameExtractor;
        this.exporter = cameraRecorder;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final void run() {
        RecordFrameExtractor recordFrameExtractor = this.extractor;
        if (recordFrameExtractor.isCancelled) {
            CreativeToolLog.info("RecordFrameExtractor, buildExtractTask");
            long currentTimeMillis = System.currentTimeMillis();
            // The output path is derived from the label of the extractor's frame-extract info.
            String extractFramePath = CreativeToolFileUtils.getExtractFramePath(this.extractor.getExtractFrameInfo().label);
            ResultHolder resultHolder = new ResultHolder();
            File file = new File(extractFramePath);
            List<FrameItemInfo> frameItems = this.extractor.frameItems;
            String path = file.getPath();
            // The item is added before the capture runs, so the list holds the path and time even
            // if extraction later fails.
            frameItems.add(new FrameItemInfo(path, System.currentTimeMillis()));
            FrameCaptureConfigBuilder configHolder = new FrameCaptureConfigBuilder();
            // The capture size comes from the width and height this task was built with, which are
            // also handed on to the next task.
            configHolder.config.size = new VESize(this.width, this.height);
            this.exporter.extractFrame(configHolder.config, new FrameExtractCallback(file, extractFramePath, resultHolder));
            // Block until the frame has been written
            try {
                // An interrupt while waiting is rethrown as RuntimeException, so no next task is
                // scheduled.
                resultHolder.task.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Elapsed time covers both path setup and the blocking capture.
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            // A failed capture is only logged with its stack trace; scheduling still goes ahead.
            if (resultHolder.task.isFailed()) {
                CreativeToolLog.warn("RecordFrameExtractor, extract record frame failed, e: ".concat(String.valueOf(Log.getStackTraceString(resultHolder.task.getError()))));
            }
            // Delay example: a capture taking 500 ms schedules the next task after 1500 ms, and
            // one taking 2500 ms schedules it with delay 0.
            RecordFrameExtractor recordFrameExtractor2 = this.extractor;
            // Schedule the next extraction so that runs are at least 2000 ms apart
            recordFrameExtractor2.scheduleTask(recordFrameExtractor2.createExtractTask(this.exporter, this.width, this.height), currentTimeMillis2 > 2000L ? 0L : 2000L - currentTimeMillis2);
        }
    }
}
