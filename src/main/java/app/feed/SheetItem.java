/*
 * A title with a mutable enabled flag; the constructor always leaves the subtitle empty.
 */
package app.feed;

public final class SheetItem {
  public boolean enabled;
  public final String subtitle;
  public final String title;

  public SheetItem(String title, boolean enabled) {
    this.title = title;
    this.subtitle = "";
    this.enabled = enabled;
  }
}
