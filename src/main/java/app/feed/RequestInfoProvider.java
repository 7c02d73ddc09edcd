package app.feed;

/** A call that can hand out the info its request recorded. */
public interface RequestInfoProvider {
    Object getRequestInfo();
}
