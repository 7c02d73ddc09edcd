package app.feed;

/** Parts of the draft screen, named in their fragment records. */
public enum DraftPart {
    DraftLogic
}
