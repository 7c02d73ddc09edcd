package app.feed;

/**
 * The session core a PlaySession builds for itself, given the session and its decoding choice
 * (hardware, config option or default player), which nothing reads yet. Like the
 * BaseDialogPage it extends, it stands in for the missing player kit's core and plays nothing; the
 * player kit's page type is not known at this point, so it is the default one.
 */
public final class SyncedStateCallback extends BaseDialog {
    public SyncedStateCallback(PlaySession session, DecodeOptions decodeOptions) {
        super(RepostSourcePageType.Default);
    }
}
