/*
 * Supplies the title, description and URL strings for a share.
 */
package app.feed;

public interface ShareTextProvider {
    String getTitle();
    String getDescription();
    String getUrl();
}
