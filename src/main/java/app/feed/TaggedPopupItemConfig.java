/*
 * Immutable base pairing a tag string with a PopupRule and a ViewBinder for SheetDialogHolder, all
 * set once in the constructor.
 */
package app.feed;

public abstract class TaggedPopupItemConfig {
    public final ViewBinder<SheetDialogHolder> binder;
    public final PopupRule rule;
    public final String tag;

    public TaggedPopupItemConfig(String str, PopupRule popupRule, ViewBinder<SheetDialogHolder> viewBinder) {
        this.tag = str;
        this.rule = popupRule;
        this.binder = viewBinder;
    }
}
