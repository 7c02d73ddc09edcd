package app.feed;

/** How the player kit plays a kind of content; SimKitApi.getPlayerPolicy gives the short-video one. */
public interface PlayerPolicy {
}
