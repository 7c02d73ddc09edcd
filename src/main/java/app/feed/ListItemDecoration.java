package app.feed;

/**
 * A list decoration that only sets item offsets, through getItemOffsets in the app's form.
 */
public abstract class ListItemDecoration extends ItemDecoration {
}
