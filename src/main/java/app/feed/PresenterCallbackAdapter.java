package app.feed;

/**
 * Adapts DataLoadErrorCallback to the presenter: completion maps to onSuccess, not onFinish.
 */
public final class PresenterCallbackAdapter implements DataLoadErrorCallback {
   public BasePresenter presenter;

   public PresenterCallbackAdapter(BasePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void onError(Exception exception) {
      this.presenter.onError(exception);
   }

   @Override
   public final void onComplete() {
      this.presenter.onSuccess();
   }
}
