package app.feed;

/** A popup panel that can be closed from outside, with its show animation cancelled first. */
public interface DismissablePanel {
    void cancelAnimation();

    void dismiss();
}
