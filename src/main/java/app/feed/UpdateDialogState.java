package app.feed;

/**
 * An app update dialog: the update type it reports with its events.
 */
public final class UpdateDialogState {
    public final String updateType;

    public UpdateDialogState(String updateType) {
        this.updateType = updateType;
    }
}
