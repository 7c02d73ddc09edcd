package app.feed;

/** Gives the primary player and the video model of the secondary one. */
public interface DualPlayerProvider {
    Player getPrimary();

    VideoModel getSecondary();
}
