/*
 * Single-method callback that receives one int value.
 */
package app.feed;

public interface OnValueChangedListener {
    void onValueChanged(int i);
}
