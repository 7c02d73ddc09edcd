package app.feed;

/** The "ipc_opt" value used when the experiment has none: every switch off. */
public final class IpcOptDefaults {
    public static final IpcOptConfig defaultConfig = new IpcOptConfig();

    private IpcOptDefaults() {
    }
}
