package app.feed;

/**
 * Plain stand-in for the video engine's player builder: the engine is not part of the project,
 * so every build gives an IdlePlayerRequest, whatever useProxy says.
 */
public final class PlayerRequestBuilderImpl extends PlayerRequestBuilder {
    @Override
    public PlayerRequest build() {
        return new IdlePlayerRequest();
    }
}
