/*
 * Click listener that reports the CheckableCell's checked state to an OnCheckedChangeListener,
 * with the cell's compound button as the source.
 */
package app.feed;

import android.view.View;
import android.widget.CompoundButton;

public
final class CheckedChangeForwarder implements View.OnClickListener{
    public CheckableCell cell;
    public CompoundButton.OnCheckedChangeListener listener;

    public CheckedChangeForwarder(CheckableCell checkableCell, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        cell = checkableCell;
        listener = onCheckedChangeListener;
    }

    @Override
    public final void onClick(View view) {
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = listener;
        // A null listener turns each click into a no-op.
        if (onCheckedChangeListener != null) {
            CompoundButton compoundButton = cell.wrapper.content;
            // The state is read at click time rather than stored, so it is whatever the button
            // holds at that moment.
            boolean bl = cell.isChecked();
            onCheckedChangeListener.onCheckedChanged(compoundButton, bl);
        }
    }

}
