package app.feed;

/**
 * Scene config whose tag is always the default markup tag name.
 */
public final class DefaultSceneConfig extends CompositePresenter {
    @Override
    public final String getTag() {
        return MarkupDefaults.DEFAULT.getTagName();
    }

    public DefaultSceneConfig(int loggingLevel, int options) {
        super(loggingLevel, options);
    }
}
