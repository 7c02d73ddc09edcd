/*
 * ViewModel factory that builds a universal popup view model from the popup type, the response,
 * the repository, the event logger and the action listener passed to its constructor.
 */
package app.feed;

public final class UniversalPopupViewModelFactory implements ViewModelFactory {
  public final int type;

  public final UniversalPopupResponse config;

  public final PopupRepository callback;

  public final PnsPopupEventLogger state;

  public final PopupActionListener options;

  public UniversalPopupViewModelFactory(
      int i,
      UniversalPopupResponse universalPopupResponse,
      PopupRepository popupRepository,
      PnsPopupEventLogger popupLogger2,
      PopupActionListener popupActionListener) {
    this.type = i;
    this.config = universalPopupResponse;
    this.callback = popupRepository;
    this.state = popupLogger2;
    this.options = popupActionListener;
  }

  @Override
  public final <T extends ViewModelBase> T create(Class<T> cls) {
    // The requested class is ignored. The unchecked cast means a mismatched class only fails where
    // the caller uses the result.
    return (T)
        new UniversalPopupViewModel(
            this.type, this.config, this.callback, this.state, this.options);
  }
}
