package app.feed;

/**
 * Adds no state; all arguments are forwarded to the PopupConfig2 constructor.
 */
public final class UrlEventTaskB extends PopupConfig2 {
    public UrlEventTaskB(String str, OptionDescVO optionDescVO, AutoScrollAction autoScrollAction) {
        super(str, optionDescVO, autoScrollAction);
    }
}
