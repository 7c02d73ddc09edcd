package app.feed;

public abstract class TextBasedPresenter extends MetadataCard<TextExtraRange> {
    public String text;
    /** The markup tag's id attribute; it picks the TextExtraRange this node fills. */
    public String tagId;

    public TextBasedPresenter(int id, int descFlag) {
        super(id, descFlag);
    }

    /**
     * Never returns null. An unset text reads as an empty string.
     */
    @Override
    public String getText() {
        return this.text != null ? this.text : "";
    }
}
