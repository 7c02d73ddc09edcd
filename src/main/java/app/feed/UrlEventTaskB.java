package app.feed;

/**
 * Adds no state; all arguments are forwarded to the TaggedPopupItemConfig constructor.
 */
public final class UrlEventTaskB extends TaggedPopupItemConfig {
    public UrlEventTaskB(String str, OptionDescVO optionDescVO, AutoScrollAction autoScrollAction) {
        super(str, optionDescVO, autoScrollAction);
    }
}
