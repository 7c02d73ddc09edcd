package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.music.MusicTrimConfig;

/**
 * Continuations that open a page on an activity taken before the task ran, chosen by index: 40
 * opens the music trim page for the resolved music segment. Nothing opens when the activity or
 * the segment is missing, or the task failed.
 */
public final class ActivityContinuation implements TaskContinuation<Object, Object> {
    public final Activity activity;
    public final int index;

    public ActivityContinuation(Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public Object then(TaskExecutor<Object> task) {
        switch (index) {
            case 40: {
                if (activity == null || task.isFaulted() || task.isCancelled()) {
                    return null;
                }
                MusicSegmentInfo segment = (MusicSegmentInfo) task.getResult();
                if (segment != null) {
                    CreativeServices.defaultService.getNavigator().openMusicTrim(activity, new MusicTrimConfig(0, segment));
                }
                return null;
            }
            default:
                throw new IllegalStateException("unknown index " + index);
        }
    }
}
