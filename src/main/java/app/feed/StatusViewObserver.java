package app.feed;

/** Starts the loading animation inside a status view whenever that view shows its loading state. */
public final class StatusViewObserver implements Runnable {
    public final LoadingView loadingView;

    public StatusViewObserver(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void run() {
        loadingView.setVisibility(android.view.View.VISIBLE);
        loadingView.start();
    }
}
