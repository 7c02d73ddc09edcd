/*
 * Callback that receives the index of a newly selected item.
 */
package app.feed;

public interface OnItemChangeListener {

    void onItemChanged(int position);
}
