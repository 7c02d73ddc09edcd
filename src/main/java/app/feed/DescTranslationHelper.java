package app.feed;

/**
 * A DescPresenter's translation side: the host whose handler gets the translation results.
 */
public final class DescTranslationHelper {
    public final DescTranslationHost host;

    public DescTranslationHelper(DescPresenter presenter) {
        this.host = new DescTranslationHost(presenter);
    }
}
