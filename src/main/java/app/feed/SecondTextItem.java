package app.feed;

/** A second span in parsed rich text, from its start offset to its end. */
public final class SecondTextItem extends TextBasedPresenter {
    public SecondTextItem(int start, int end) {
        super(start, end);
    }

    @Override
    public String getCardType() {
        return "second";
    }
}
