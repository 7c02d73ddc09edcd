/*
 * Fills the edit preview's playback statistics into event parameters. It adds the edit source, the
 * player's speed, size label and current position, and the bitrate scale from PreviewSizeConfig.
 * It also adds the file fps, next action and file bitrate captured at construction.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.edit.EditContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybackStatsReporter extends LambdaBase implements Function1<EventParams, Object> {
    public int fileBitrate;
    public int fileFps;
    public String nextAction;
    public PreviewPlayer player;
    public EditContext editContext;

    public PlaybackStatsReporter(EditContext editContext, PreviewPlayer player, int fileFps, String nextAction,
                          int fileBitrate) {
        super(1);
        this.editContext = editContext;
        this.player = player;
        this.fileFps = fileFps;
        this.nextAction = nextAction;
        this.fileBitrate = fileBitrate;
    }

    @Override
    public Object invoke(EventParams eventParams) {
        EditPageEvents.reportEditSource(eventParams, this.editContext);
        PreviewPlayer player = this.player;
        // Player values are read when invoke runs, not when the reporter is built. The play_fps
        // key carries the playback speed.
        eventParams.put("play_fps", Float.valueOf(player.getPlaybackSpeed()));
        eventParams.put("preview_resolution", ResolutionLabelFormatter.formatSize(player.getSize()));
        eventParams.put("duration", player.getCurrentPosition());
        eventParams.put("file_fps", this.fileFps);
        eventParams.put("next_action", this.nextAction);
        // The bite_rate key holds the preview bitrate scale, not the file bitrate, which goes
        // under file_bitrate.
        eventParams.put("bite_rate", Float.valueOf(PreviewSizeConfig.getBitrateScale()));
        eventParams.put("file_bitrate", this.fileBitrate);
        return Unit.INSTANCE;
    }
}
