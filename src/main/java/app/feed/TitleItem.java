/*
 * Holds the bar's title, subtitle and optional icon for NavigationBar.setNavActions.
 */
package app.feed;

public final class TitleItem extends NavItem {

    /**
     * Empty defaults matter because setNavActions calls length on both fields. An iconRes of -1
     * means no icon is shown.
     */
    public CharSequence title = "";
    public CharSequence subtitle = "";
    public int iconRes = -1;
}
