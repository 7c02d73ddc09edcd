package app.feed;

/** Decides, in place of the layout itself, whether a sheet layout takes over a touch gesture. */
public interface InterceptListener {
    boolean shouldIntercept();
}
