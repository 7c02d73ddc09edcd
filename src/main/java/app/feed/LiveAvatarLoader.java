package app.feed;

/** Looks up whether a user is live, for the live ring on their avatar; handed out by ILiveOuterService. */
public interface LiveAvatarLoader {
}
