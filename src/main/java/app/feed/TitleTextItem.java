package app.feed;

/** A title span in parsed rich text, from its start offset to its end. */
public final class TitleTextItem extends TextBasedPresenter {
    public TitleTextItem(int start, int end) {
        super(start, end);
    }

    @Override
    public String getCardType() {
        return "title";
    }
}
