package app.feed;

/**
 * Adapts ErrorCallback3 to the presenter: completion maps to onSuccess, not onFinish.
 */
public final class PresenterCallbackAdapter implements ErrorCallback3 {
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
