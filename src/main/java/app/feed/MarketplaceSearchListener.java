/*
 * Callback for search text, reporting when it changes, is selected or is cancelled, each time with
 * the current text.
 */
package app.feed;

public interface MarketplaceSearchListener {

    public abstract void onChanged(String text);

    public abstract void onSelected(String text);

    public abstract void onCancelled(String text);

}
