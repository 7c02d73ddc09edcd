package app.feed;

/**
 * A toggle row of the option dialog: the descriptor drawn in the row and the presenter that
 * handles it.
 */
public final class ToggleOptionItem extends TaggedPopupItemConfig {
    public ToggleOptionItem(OptionDescVO descriptor, DataSaverItemPresenter handler) {
        super(null, null, null);
        this.descriptor = descriptor;
        this.handler = handler;
    }

    public final OptionDescVO descriptor;
    public final DataSaverItemPresenter handler;
}
