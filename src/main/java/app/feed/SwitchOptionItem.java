package app.feed;

/**
 * A switch row of the option dialog. Everything passed to the superclass is null; descriptor must
 * be set before the dialog renders this item, because it reads descriptor.count.
 */
public final class SwitchOptionItem extends TaggedPopupItemConfig {
    protected SwitchOptionItem() {
        super(null, null, null);
    }

    public OptionDescVO descriptor;
    public LongPressClickListener handler;
}
