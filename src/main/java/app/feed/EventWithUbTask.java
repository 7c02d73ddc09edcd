package app.feed;

/**
 * Keeps its own references to the description and presenter also given to TaggedPopupItemConfig.
 */
public final class EventWithUbTask extends TaggedPopupItemConfig {
    public final OptionDescVO optionDesc;
    public final DataSaverItemPresenter presenter;
    
    public EventWithUbTask(String str, OptionDescVO optionDescVO, DataSaverItemPresenter dataSaverItemPresenter) {
        super(str, optionDescVO, dataSaverItemPresenter);
        this.optionDesc = optionDescVO;
        this.presenter = dataSaverItemPresenter;
    }
}
