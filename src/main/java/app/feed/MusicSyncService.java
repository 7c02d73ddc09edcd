package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.creativetool.musicsync.MusicSyncConfig;

import java.util.List;

/** Contract for music synchronization. */
public interface MusicSyncService {
    /**
     * Returns whether music sync can be used with the given music.
     */
    boolean enableMusicSync(EditorViewModel viewModel, AVMusic music);

    /**
     * Starts syncing with the given config.
     */
    void start(Rigger provider, MusicSyncConfig config, EditorViewModel viewModel);

    /**
     * Cancels syncing of the given segments.
     */
    void cancel(List<VideoSegmentInfo> segments);

    /**
     * Cancels syncing for the given view model.
     */
    void cancel(EditPreviewViewModel viewModel);
}
