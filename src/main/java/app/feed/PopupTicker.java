/*
 * Contract for something that advances one step each time tick is called.
 */
package app.feed;

public interface PopupTicker
{
    void tick();
}
