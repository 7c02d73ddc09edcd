/*
 * Popup item config whose base arguments are all null; its description and two actions sit in its
 * own mutable fields.
 */
package app.feed;

public final class EmptyEventTask extends TaggedPopupItemConfig {
    public OptionDescVO optionDesc;
    public AwemeOptionAction primaryAction;
    public AwemeOptionAction secondaryAction;
    
    protected EmptyEventTask() {
        super(null, null, null);
    }
}
