package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * An input field: its EditText, followed by the items (clear or show-password buttons) whose
 * visibility follows the text on every edit.
 */
public class FieldHolder extends LinearLayout {
    public final List<FieldItem> items = new ArrayList<>();
    private final EditText editText;

    public FieldHolder(Context context) {
        this(context, null);
    }

    public FieldHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        editText = new EditText(context);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        editText.addTextChangedListener(new ValidatingTextWatcher(this));
    }

    public EditText getEditText() {
        return editText;
    }

    /** The text typed so far. */
    public String getInput() {
        return editText.getText().toString();
    }

    public String getInputText() {
        return getInput();
    }
}
