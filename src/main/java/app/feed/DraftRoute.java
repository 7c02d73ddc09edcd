package app.feed;

/** The pages a creation flow can open on: the draft list, music selection, or the recorder. */
public enum DraftRoute {
    Draft,
    Music,
    Record
}
