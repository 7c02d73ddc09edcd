/*
 * Callbacks that TextLimitWatcher forwards: plain changes, raw change ranges, changes checked
 * against the limit with a flag, and clearing.
 */
package app.feed;

public interface TextChangeListener {
    void onTextChanged(CharSequence charSequence);

    void onTextChangedRange(CharSequence charSequence, int i, int i2, int i3);

    void onTextChangedWithLimit(CharSequence charSequence, int i, int i2, int i3, boolean z);

    void onTextCleared();
}
