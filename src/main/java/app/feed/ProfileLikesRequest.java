package app.feed;

/** A page of a user's liked videos: the user, the id range and how many. */
public class ProfileLikesRequest {
    public String userId;
    public long minId;
    public long maxId;
    public int count;
}
