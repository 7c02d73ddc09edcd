package feed;

/** Who shared an item with the viewer. */
public class SharerInfo {
    public String uid;
    public String nickname;
}
