package app.feed;

/**
 * The options of one page start, filled by the start's setup callback: how the page is launched,
 * whether it keeps its state, and its animation (null keeps the page's configured one).
 */
public final class RecordingOptions {
    public LaunchMode launchMode = LaunchMode.STANDARD;
    public boolean retainState;
    public AnimationSpec animation;
}
