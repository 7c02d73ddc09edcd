package app.feed;

/** Told how far a popup sheet has moved, so the page can follow it. */
public interface PopupOffsetHandler {
    void setOffset(int offset);
}
