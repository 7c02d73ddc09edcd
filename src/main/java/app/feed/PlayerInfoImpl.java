package app.feed;

/** A player's progress as read from its context (0 without one); every call reads it anew. */
public final class PlayerInfoImpl implements PlayerInfo {
    private final PlayerItemContext context;

    public PlayerInfoImpl(PlayerItemContext context) {
        this.context = context;
    }

    @Override
    public long getPosition() {
        return context == null ? 0 : context.getPosition();
    }

    @Override
    public long getDuration() {
        return context == null ? 0 : context.getDuration();
    }

    @Override
    public long getPlayTime() {
        return context == null ? 0 : context.getPlayTime();
    }

    @Override
    public int getBitrate() {
        return context == null ? 0 : (int) context.getCurrentBitrate();
    }

    @Override
    public int getDecoderType() {
        return context == null ? 0 : context.getDecodeType();
    }

    @Override
    public int getVideoWidth() {
        return context == null ? 0 : context.getWidth();
    }

    @Override
    public int getVideoHeight() {
        return context == null ? 0 : context.getHeight();
    }

    @Override
    public int getStatus() {
        VideoModel model = context == null ? null : context.getUrlModel();
        return model == null ? 0 : model.isBytevc1;
    }
}
