package app.feed;

/**
 * What a caller asks of a page change in the fragment stack: the animation to run instead of the
 * page's own (null keeps the page's).
 */
public class PageAction {
    public AnimationSpec animation;
}
