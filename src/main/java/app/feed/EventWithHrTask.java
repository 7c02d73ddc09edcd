package app.feed;

/**
 * Keeps its own references to the description and action also given to TaggedPopupItemConfig.
 */
public final class EventWithHrTask extends TaggedPopupItemConfig {
    public final OptionDescVO optionDesc;
    public final ClickableActionBase action;
    
    public EventWithHrTask(String str, OptionDescVO optionDescVO, ClickableActionBase clickableActionBase) {
        super(str, optionDescVO, clickableActionBase);
        this.optionDesc = optionDescVO;
        this.action = clickableActionBase;
    }
}
