package app.feed;

/** Sent when a source renders its first frame ("PlayerCallback_FIRST_FRAME"). */
public class RenderSessionRecord {
    public String sourceId;
}
