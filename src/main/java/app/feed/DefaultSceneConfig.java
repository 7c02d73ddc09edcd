/*
 * A CompositePresenter whose card type is the scene tag for MarkupDefaults.DEFAULT; both
 * constructor values pass straight to the parent.
 */
package app.feed;

public final class DefaultSceneConfig extends CompositePresenter {
    @Override
    public final String getCardType() {
        return MarkupTagNames.sceneTag(MarkupDefaults.DEFAULT);
    }

    public DefaultSceneConfig(int loggingLevel, int options) {
        super(loggingLevel, options);
    }
}
