package app.feed;

/**
 * A campaign dialog that ISpecActService.createDialog builds for a DialogSession. Callers only keep
 * the handle; the dialog itself (SpecActDialog) reports through the session's DialogActions.
 */
public interface SpecActPopup {
}
