/*
 * Handles the result of a translation request for a description view. On success, it shows a
 * cached translation at once if the item has one. Otherwise it starts a background task and
 * continues on the main executor with a PhotoModeCheckTask. On failure, it resets the cached
 * entry's status and asks the view model to refresh. Both paths return at once in offline mode,
 * and log the click with its outcome when a tracker is present.
 */
package app.feed;

import Y.ACallableS0S2200000_1;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class FeedItemVisibilityHandler implements TranslationResultCallback {
    public DescriptionView presenter;

    public FeedItemVisibilityHandler(DescriptionView presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess() {
        // Offline mode skips both the view update and the click logging.
        if (OfflineModeGate.shouldEnterOffline(presenter.getOfflineScene())) {
            return;
        }

        DescriptionViewModel layoutViewModel = presenter.getLayoutViewModel();
        Aweme aweme = presenter.getViewModel().aweme;
        String enterFrom = presenter.getParam("enter_from");

        if (aweme != null) {
            TranslationCache cache = TranslationCache.getInstance();
            TranslationEntry entry = cache.getEntry(aweme.aid);

            // A cached entry is set to status 2 and shown with its translated and original text,
            // without a new request.
            if (entry != null) {
                entry.translationStatus = 2;
                layoutViewModel.updatePageData(new DescriptionData(aweme, entry.translatedText, entry.originalText, true));
            } else {
                // The fetch runs on the thread pool, and its follow-up step runs on the main
                // executor.
                String aid = aweme.aid;
                // Items without an id are skipped, since the id is passed to both tasks.
                if (aid != null) {
                    TaskExecutor.execute(
                            new ACallableS0S2200000_1(layoutViewModel, aid, aweme, enterFrom, 3),
                            ThreadPools.getExecutor(),
                            null
                    ).continueWith(
                            new PhotoModeCheckTask(layoutViewModel, aweme, aid, enterFrom),
                            TaskExecutor.MAIN_EXECUTOR,
                            null
                    );
                }
            }
        }

        // The click is logged as translated as soon as this callback runs, whether the text came
        // from the cache or is still being fetched.
        if (presenter.getTranslationTracker() != null) {
            TranslationTracker.logTranslationClick(
                    presenter.getParam("enter_from"),
                    presenter.getViewModel().aweme,
                    presenter.getLayoutViewModel().text,
                    true
            );
        }
    }

    @Override
    public final void onFailure() {
        if (OfflineModeGate.shouldEnterOffline(presenter.getOfflineScene())) {
            return;
        }

        DescriptionViewModel layoutViewModel = presenter.getLayoutViewModel();
        Aweme aweme = presenter.getViewModel().aweme;
        // A null item gives a null id, and getEntry is called with it.
        String aid = aweme != null ? aweme.aid : null;

        TranslationCache cache = TranslationCache.getInstance();
        TranslationEntry entry = cache.getEntry(aid);
        if (entry != null) {
            // The status is reset before notifyRefresh, so the refresh sees the new value.
            entry.translationStatus = 0;
        }

        layoutViewModel.notifyRefresh();

        // The same click log as on success, with false as the outcome.
        if (presenter.getTranslationTracker() != null) {
            TranslationTracker.logTranslationClick(
                    presenter.getParam("enter_from"),
                    presenter.getViewModel().aweme,
                    presenter.getLayoutViewModel().text,
                    false
            );
        }
    }
}
