/*
 * Read-only view of a title: its text plus visibility and enabled flags.
 */
package app.feed;

public interface TitleState extends BaseApi {
    boolean isVisible();

    boolean isEnabled();
    
    String getTitle();
}
