/*
 * Callback receiving the picker and the index of the item selected in it.
 */
package app.feed;

public interface WheelPickerSelectionListener {
    void onItemSelected(WheelPicker picker, int index);
}
