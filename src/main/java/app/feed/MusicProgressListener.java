/*
 * Forwards slider progress to the fragment together with the trimmed segment's start and the total
 * duration; a range event first starts a preview of the segment's path between min and max, then
 * reports max as the progress.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;

public final class MusicProgressListener implements ProgressChangeListener {
    public CountdownFragment music;

    public MusicProgressListener(CountdownFragment fragment) {
        this.music = fragment;
    }

    @Override
    public void onProgress(int progress) {
        MusicSegmentInfo segmentInfo = music.getCountdownViewModel().getSegmentInfo();
        // With no segment info the start falls back to 0 and the preview path to null.
        long startTime = segmentInfo != null ? segmentInfo.getTrimInfo().start : 0L;
        music.postProgressUpdate(progress, startTime, music.getCountdownViewModel().getTotalDuration());
    }

    @Override
    public void onProgressRange(int min, int max) {
        MusicSegmentInfo segmentInfo = music.getCountdownViewModel().getSegmentInfo();
        String path = segmentInfo != null ? segmentInfo.path : null;
        music.playMusicPreview(path, min, max);
        long startTime = segmentInfo != null ? segmentInfo.getTrimInfo().start : 0L;
        music.postProgressUpdate(max, startTime, music.getCountdownViewModel().getTotalDuration());
    }
}
