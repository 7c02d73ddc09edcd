package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import kotlin.jvm.functions.Function2;

/**
 * The edit text of the title input (layout a6_). Each selection change goes to inputCallback as
 * (selStart, selEnd), when one is set.
 */
public class InputEditText extends EditText {
    public Function2<Object, Object, Object> inputCallback;

    public InputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // The TextView constructor reports a first selection before the callback can be set.
        if (inputCallback != null) {
            inputCallback.invoke(selStart, selEnd);
        }
    }
}
