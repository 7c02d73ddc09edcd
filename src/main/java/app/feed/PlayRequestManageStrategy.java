/*
 * Keeps a PlayRequestManager in step with the scene. A new play list replaces the manager's list
 * for the scene's ID and refreshes the source key resolver, and each play event is passed to the
 * manager. The constructor installs the manager as the scene holder's sceneConfig. Other
 * strategies copy that value into their play request provider when they are built, so any strategy
 * built before this one keeps the earlier value.
 */
package app.feed;

import java.util.Arrays;
import java.util.List;

public final class PlayRequestManageStrategy extends BaseStrategy {
    public final PlayRequestManager requestManager;

    public PlayRequestManageStrategy(final SceneHolder sceneHolder) {
        super(sceneHolder);
        final PlayRequestManager requestManager = new PlayRequestManager();
        this.requestManager = requestManager;
        // The request manager serves as the scene's play request provider.
        sceneHolder.sceneConfig = this.requestManager;
    }

    @Override
    public final String getStrategyName() {
        return "PlayRequestManageStrategy";
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final List<String> getEventNames() {
        return Arrays.asList("SimKitPlayer_PLAY", "StrategyScene_SET_PLAY_LIST");
    }

    @Override
    public final void onEvent(final String event, final Object data) {
        if (!event.equals("StrategyScene_SET_PLAY_LIST")) {
            if (event.equals("SimKitPlayer_PLAY")) {
                final PlayItem playItem = (PlayItem) data;
                this.requestManager.onPlay(playItem);
            }
            return;
        }
        final List<PlayItem> playItems = (List<PlayItem>) data;
        this.requestManager.setPlayList(this.sceneState.sceneParams.sceneId, playItems);
        final SourceKeyResolver sourceKeyResolver = SourceKeyResolver.INS;
        sourceKeyResolver.update(playItems);
    }
}
