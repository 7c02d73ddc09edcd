package app.feed;

/**
 * Keeps its own references to the description and listener also given to TaggedPopupItemConfig.
 */
public final class EventWithSyTask extends TaggedPopupItemConfig {
    public final OptionDescVO optionDesc;
    public final LongPressClickListener clickListener;
    
    public EventWithSyTask(String str, OptionDescVO optionDescVO, LongPressClickListener longPressClickListener) {
        super(str, optionDescVO, longPressClickListener);
        this.optionDesc = optionDescVO;
        this.clickListener = longPressClickListener;
    }
}
