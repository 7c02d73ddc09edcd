package app.feed;

/**
 * The editor seek state of a PreviewSeekEvent type. As with types 2 and 3 (which EditPreviewFragment
 * maps itself, with the clip offset), the even types are final seeks that playback may follow
 * (EngineSeekState.TE_ENGINE_LAST_SEEK) and the odd types are seeks still in progress while the
 * user drags (TE_ENGINE_SEEK_ON_GOING); PreviewSeekEvent plays afterwards only for 0 and 2.
 */
public final class SeekStateMapper {
    private SeekStateMapper() {
    }

    public static EngineSeekState of(int seekType) {
        return seekType % 2 == 1 ? EngineSeekState.TE_ENGINE_SEEK_ON_GOING : EngineSeekState.TE_ENGINE_LAST_SEEK;
    }
}
