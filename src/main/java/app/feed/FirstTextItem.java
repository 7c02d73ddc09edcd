package app.feed;

/** A first span in parsed rich text, from its start offset to its end. */
public final class FirstTextItem extends TextBasedPresenter {
    public FirstTextItem(int start, int end) {
        super(start, end);
    }

    @Override
    public String getCardType() {
        return "first";
    }
}
