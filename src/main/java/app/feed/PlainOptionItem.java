/*
 * An option config that only forwards its type, descriptor and handler to the base class.
 */
package app.feed;

public final class PlainOptionItem extends TaggedPopupItemConfig {
    public PlainOptionItem(String option_type, OptionDescVO descVO, AwemeOptionAction action) {
        super(option_type, descVO, action);
    }
}
