package app.feed;

/** Extra data carried with a push; a locally built push carries an empty one. */
public class PushExtra {
}
