package app.feed;

/** What a play session holds: its player and the video it plays. */
public interface PlayerVideoSession {
    Player getPlayer();

    VideoModel getVideoModel();
}
