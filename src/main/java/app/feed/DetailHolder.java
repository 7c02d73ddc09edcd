package app.feed;

/** The detail page's player, which an aweme://detail link preloads into. */
public final class DetailHolder {
    public final PlayerEngine playerHolder;

    public DetailHolder(PlayerEngine playerHolder) {
        this.playerHolder = playerHolder;
    }
}
