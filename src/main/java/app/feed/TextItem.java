/*
 * Implements a bar item shown as a text button, with style, text and flags.
 */
package app.feed;

public final class TextItem extends NavItem {

    /**
     * Must be 1 or 2, because bindTextItem indexes styleIndexMap with style minus one.
     */
    public int style = NavItemButtonStyle.PRIMARY;
    public String text = "";
    public boolean clickable = true;
    public boolean visible = true;
}
