package feed;

/** A view pager view that can be linked to a tab bar element. */
public interface TabLayoutOwner {
}
