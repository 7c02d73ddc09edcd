package app.feed;

/** Told when the work moves to the local process or to the remote one. */
public interface ProcessModeListener {
    void switchToLocal();

    void switchToRemote();
}

