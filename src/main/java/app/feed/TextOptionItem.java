/*
 * Option config built with null base arguments; descriptor and handler are set later through its
 * public fields.
 */
package app.feed;

public final class TextOptionItem extends TaggedPopupItemConfig {
    protected TextOptionItem() {
        super(null, null, null);
    }

    public OptionDescVO descriptor;
    public AwemeOptionAction handler;
}
