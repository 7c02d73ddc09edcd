package app.feed;

/**
 * The state a live long-press dialog opens with: whether its option is enabled and whether it is
 * checked.
 */
public class DialogParams {
    public boolean enabled;
    public boolean checked;
}
