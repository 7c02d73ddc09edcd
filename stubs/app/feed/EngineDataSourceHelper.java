package app.feed;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for the video player kit's engine data source stage: the player registers it beside its other
 * stages (see LoopHandler). The engine work for it is done by the player's own prepare, which
 * keeps the play's options and chosen data source here; of the hooks it answers only the debug
 * info, with that data source's report fields.
 */
public final class EngineDataSourceHelper extends RenderStage {
    /** The player this stage works on (videoContext); its engine and source id are read through it. */
    public final PlayerContext player;
    /** The options of the play being prepared (TTVideoPlayer.prepareAsync's map). */
    public Map<String, Object> options;
    /** The data source the player chose for that play. */
    public PlayerDataSource dataSource;
    /** The player's source id when the data source was chosen. */
    public String sourceId;

    public EngineDataSourceHelper(PlayerContext playerContext) {
        super(playerContext);
        this.player = playerContext;
    }

    /**
     * The chosen data source's report fields (PlayerDataSource.addParams), which the player adds
     * to its debug info; null before a data source is chosen.
     */
    @Override
    public Map<String, String> getDebugInfoMap() {
        if (dataSource == null) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        dataSource.addParams(params);
        return params;
    }
}
