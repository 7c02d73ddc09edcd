package app.feed;

/**
 * Adds no state; all arguments are forwarded to the PopupConfig2 constructor.
 */
public final class UrlEventTaskA extends PopupConfig2 {
    public UrlEventTaskA(String str, OptionDescV2 optionDescV2, ShareAction shareAction) {
        super(str, optionDescV2, shareAction);
    }
}
