package app.feed;

/**
 * The part of SimKitPlayer that plays into views: it attaches and binds the hosts' player views,
 * starts and resumes video sources on them and releases them. It hears of software decoding from
 * SoftwareDecodeHook, and gets the player's event router once the router is complete.
 */
public interface PlayerViewController extends SoftwareDecodeListener {
    void play(PlayRequest source);

    void attach(ViewLifecycleListener view);

    void bind(ViewLifecycleListener host);

    void resume();

    void release();

    void setEventRouter(PlayerEventRouter router);
}
