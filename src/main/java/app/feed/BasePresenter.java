package app.feed;

/**
 * Base of the screen-scoped presenters, kept as view models so that they outlive configuration
 * changes. A list presenter holds the model it reads (viewModel) and the view it drives
 * (listView); the model reports the end of each load through onSuccess / onError and onFinish.
 */
public abstract class BasePresenter<PARAM, DATA, MODEL, VIEW> extends ViewModelBase {
    public MODEL viewModel;
    public VIEW listView;

    public void onSuccess() {
    }

    public void onError(Exception exception) {
    }

    public void onFinish() {
    }
}
