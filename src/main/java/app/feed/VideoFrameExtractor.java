package app.feed;

import Y.ACallableS2S0200000_1;

/**
 * Starts frame extraction tasks for music recommendation.
 */
public final class VideoFrameExtractor {

    /**
     * Extracts frames from a video; fails with error code 1001 when the video is missing.
     */
    public static final TaskExecutor<VideoFrameExtractResult> createVideoTask(final VideoFrameExtractParams params) {
        CreativeToolLog.info("music_recommend, createVideoFrameExtractTask: " + params.videoPath);
        // videoPath must be non-null. An empty path is rejected before any file check runs.
        boolean pathEmpty = params.videoPath.length() == 0;
        if (pathEmpty || !UriFileUtils.exists3(params.videoPath)) {
            CreativeToolLog.error("music_recommend, video not exsit: " + params.videoPath);
            // A failure comes back as an already completed task, so callers handle success and
            // failure through one task type.
            return TaskExecutor.forResult(new VideoFrameExtractResult(false, null, 1001));
        }
        final ResultHolder trigger = new ResultHolder();
        // The holder's task is returned at once, while the work is handed to the executor.
        TaskExecutor.call(new ACallableS2S0200000_1(trigger, params, 13), ThreadPools.getExecutor(), null);
        return trigger.task;
    }

    /**
     * Starts a task for the given image material.
     */
    public static final TaskExecutor<VideoFrameExtractResult> createImageTask(final ImageRecommendMaterial image) {
        // Unlike createVideoTask, this method does no input check before starting.
        final ResultHolder trigger = new ResultHolder();
        TaskExecutor.callInBackground(new ACallableS2S0200000_1(image, trigger, 12));
        return trigger.task;
    }
}
