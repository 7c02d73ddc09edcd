package app.feed;

/**
 * One module of the crash-protection manager. It records the stage it was last started at; the
 * library's own protection work is not rebuilt here.
 */
public abstract class GodzillaModule {
    public GodzillaTiming startedAt;

    public void start(GodzillaTiming timing) {
        startedAt = timing;
    }
}
