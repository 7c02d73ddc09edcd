package app.feed;

/** A notification to show: its texts, the link it opens, its image, and where it came from. */
public class PushInfo {
    public String title;
    public String text;
    /** The link opened on a tap. */
    public String openUrl;
    public String imageUrl;
    public PushExtra extra;
    /** Made on the device rather than sent by the server. */
    public boolean isLocal;
    /** The id and time the push is saved under ("id@time"). */
    public LocalPushEntry pushKey;
}
