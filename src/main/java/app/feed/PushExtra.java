package app.feed;

/** Extra data carried with a push; a locally built push carries an empty one. */
public class PushExtra {
    /** The picture shown as the notification's large icon, or null/empty for none. */
    public String largeModeIconUrl;
}
