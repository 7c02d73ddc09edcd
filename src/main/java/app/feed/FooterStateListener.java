/*
 * Callback told when a given footer state is shown or hidden.
 */
package app.feed;

public interface FooterStateListener
{
    void onFooterHidden(final FooterState state);
    
    void onFooterShown(final FooterState state);
}
