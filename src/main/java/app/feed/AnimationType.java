package app.feed;

/** Which of a fragment operation's four transitions an animation is for. */
public enum AnimationType {
    ENTER,
    EXIT,
    POP_ENTER,
    POP_EXIT
}
