package app.feed;

/** The animation resources of a page transition; 0 means none. */
public class AnimationSpec {
    public int enter;
    public int exit;
    public int popEnter;
    public int popExit;
}
