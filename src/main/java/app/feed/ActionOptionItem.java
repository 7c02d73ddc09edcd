/*
 * Pairs an option descriptor with its click handler. It passes both to the base config and also
 * keeps them in public fields that RepostOptionDialog reads.
 */
package app.feed;

public final class ActionOptionItem extends TaggedPopupItemConfig {
    public final OptionDescVO descriptor;
    public final AwemeOptionAction handler;

    public ActionOptionItem(String option_type, OptionDescVO descVO, AwemeOptionAction action) {
        super(option_type, descVO, action);
        this.descriptor = descVO;
        this.handler = action;
    }

}
