package app.feed;

/** The parts of the cover editor, shown by name as fragments. */
public enum CoverEditPart {
    CoverFrame,
    CoverTitle
}
