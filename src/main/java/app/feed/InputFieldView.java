package app.feed;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Input row of the account pages (phone, email, name, username): one text field, with any views
 * the layout nests below it. tipType says which tip the row currently shows.
 */
public final class InputFieldView extends LinearLayout {
    public final EditText editText;
    public int tipType;

    public InputFieldView(Context context) {
        this(context, null);
    }

    public InputFieldView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public final EditText getEditText() {
        return editText;
    }

    public final EditText getInputView() {
        return editText;
    }

    /** The text typed so far, never null. */
    public final String getText() {
        return editText.getText().toString();
    }

    public final String value() {
        return getText();
    }

    public final void setText(String text) {
        editText.setText(text);
    }

    public final void setTextWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    /** Redraws the row after tipType changed. */
    public final void refreshTip() {
        invalidate();
    }
}
