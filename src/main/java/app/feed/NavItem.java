/*
 * Defines the base of every bar item: a click Action plus a tag.
 */
package app.feed;

public abstract class NavItem {

    public Action action;
    /**
     * Stored on the item's view under R.id.cwq and matched with equals by
     * NavigationBar.updateItemsByTag.
     */
    public Object tag;
}
