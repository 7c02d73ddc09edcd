/*
 * Passes login callbacks on to the panel: a retry reloads the panel's initial data, and a reset
 * only calls both presenters' repository getters, which forces their lazy creation.
 */
package app.feed;

public final class PanelCallback implements LoginBeforePublishCallback {
    public MusicPanel presenter;

    @Override
    public final void onReset() {
        this.presenter.getRecommendPresenter().getRepository();
        this.presenter.getFavoritePresenter().getRepository();
    }

    @Override
    public final void onRetry() {
        this.presenter.loadInitialData();
    }

    public PanelCallback(MusicPanel musicPanel) {
        this.presenter = musicPanel;
    }
}
