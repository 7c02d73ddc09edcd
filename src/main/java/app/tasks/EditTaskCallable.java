package app.tasks;

import app.feed.EditPageEvents;
import app.feed.PreviewPlayer;

import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.edit.EditContext;
import com.ss.android.vesdklite.utils.VEUtilsLite;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Edit-page work run on a pool thread when the page is left, chosen by index. 2
 * (EditTaskLauncher, with "go_publish") reports the preview playback figures of the edit
 * session through EditPageEvents.reportEffectUse: the player's speed, size and position, the
 * next action, and the fps and bitrate of the first source video (probed with VEUtilsLite; 0
 * when there is none or it cannot be read).
 */
public final class EditTaskCallable implements Callable<Object> {
    public final EditContext editContext;
    public final PreviewPlayer previewPlayer;
    public final String nextAction;
    public final int index;

    public EditTaskCallable(EditContext editContext, PreviewPlayer previewPlayer, String nextAction, int index) {
        this.editContext = editContext;
        this.previewPlayer = previewPlayer;
        this.nextAction = nextAction;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 2: {
                int fps = 0;
                int bitrate = 0;
                List<VideoSegmentInfo> segments = editContext.previewInfo != null ? editContext.previewInfo.segments : null;
                if (segments != null && !segments.isEmpty()) {
                    VEUtilsLite.VEFileInfo info = VEUtilsLite.getFileInfo(segments.get(0).getFilePath());
                    if (info != null) {
                        fps = info.fps;
                        bitrate = info.bitrate;
                    }
                }
                EditPageEvents.reportEffectUse("tool_performance_edit_preview", editContext, previewPlayer, fps, nextAction, bitrate);
                return null;
            }
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }
}
