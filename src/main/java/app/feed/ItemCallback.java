/*
 * Single-method callback that receives one ListItem; ItemSwapper implements it.
 */
package app.feed;

public interface ItemCallback {
    void accept(ListItem listItem);
}
