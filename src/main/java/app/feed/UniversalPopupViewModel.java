package app.feed;

/**
 * The view model UniversalPopupViewModelFactory builds for one universal popup from the popup type, the
 * response it came in, the repository, the logger and the listener of the popup's outcomes.
 * Nothing reads those values yet, so none is kept.
 */
public final class UniversalPopupViewModel extends ViewModelBase {
    public UniversalPopupViewModel(int type, UniversalPopupResponse response, PopupRepository repository,
            PnsPopupEventLogger logger, PopupActionListener listener) {
    }
}
