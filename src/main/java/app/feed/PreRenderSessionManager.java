package app.feed;

/**
 * The player controller PlaySessionPlayerDelegate takes when pre-rendering is on. The tree holds that
 * manager's work only as the session manager's (SessionOwner), so it is that manager under the
 * pre-render name.
 */
public class PreRenderSessionManager extends SessionOwner {
    public PreRenderSessionManager(DecodeOptions context, PlaySessionConfig options) {
        super(context, options);
    }
}
