package app.feed;

/** An info span in parsed rich text, from its start offset to its end. */
public final class InfoTextItem extends TextBasedPresenter {
    public InfoTextItem(int start, int end) {
        super(start, end);
    }

    @Override
    public String getCardType() {
        return "info";
    }
}
