/*
 * Single callback that receives the new text each time it changes.
 */
package app.feed;

public interface MarketplaceTextListener {

    public abstract void onTextChanged(String text);

}
