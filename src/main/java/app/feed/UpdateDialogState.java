package app.feed;

/**
 * An app update dialog: the update type it reports with its events, and whether it is showing.
 */
public final class UpdateDialogState {
    public final String updateType;
    public boolean showing;

    public UpdateDialogState(String updateType) {
        this.updateType = updateType;
    }
}
