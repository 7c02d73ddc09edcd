package app.feed;

/** The runtime records of type "edit" (editing videos). */
public final class EditStrategy extends RecordListStrategy {
    public EditStrategy() {
        super("edit");
    }
}
