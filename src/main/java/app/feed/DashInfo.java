package app.feed;

/** The request a sim player builds from a video's decode input before it is prepared. */
public class DashInfo {
}
