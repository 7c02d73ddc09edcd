package app.feed;

/**
 * The card in the recommended users list that asks to sync contacts or connect Facebook, by its
 * source. Each source gives one card, so the source is also its id and label.
 */
public final class ContactsCardItem implements Labelled {
    public final ContactSource source;
    public final ContactSource type;
    public final String id;

    public ContactsCardItem(ContactSource source) {
        this.source = source;
        this.type = source;
        this.id = source.name();
    }

    @Override
    public String getLabel() {
        return id;
    }
}
