package app.feed;

/** A hashtag picked for a title: its text as shown ("#cat") and its challenge id. */
public class HashtagItem {
    public String name;
    public String cid;
}
