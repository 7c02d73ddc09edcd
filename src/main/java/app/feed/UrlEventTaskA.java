package app.feed;

/**
 * Adds no state; all arguments are forwarded to the TaggedPopupItemConfig constructor.
 */
public final class UrlEventTaskA extends TaggedPopupItemConfig {
    public UrlEventTaskA(String str, OptionDescV2 optionDescV2, ShareAction shareAction) {
        super(str, optionDescV2, shareAction);
    }
}
