/*
 * Watches text edits of an input view and, after each edit is applied, sends an "input" event with
 * the new value, cursor end, text length and composing state. Only afterTextChanged does work; the
 * other two callbacks are empty.
 */
package app.feed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.bytedance.ies.xelement.input.LynxBaseInputView;

public final class InputTextWatcher implements TextWatcher {
    public LynxBaseInputView view;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public InputTextWatcher(LynxBaseInputView lynxBaseInputView) {
        this.view = lynxBaseInputView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Events go out only when the view's LCC flag is set and LD is not; a set LD suppresses
        // the event for this one edit.
        if (this.view.LCC && !this.view.LD && editable != null) {
            LynxBaseInputView lynxBaseInputView = this.view;
            EventEmitter eventEmitter = lynxBaseInputView.mContext.eventEmitter;
            int sign = this.view.getSign();
            InputEvent inputEvent = new InputEvent(sign, "input");
            inputEvent.putDetail("value", editable.toString());
            TextView textView = this.view.L;
            if (textView == null) {
                textView = null;
            }
            // cursor is the selection end, read from the view's text view after the edit is
            // applied.
            inputEvent.putDetail("cursor", Integer.valueOf(textView.getSelectionEnd()));
            inputEvent.putDetail("textLength", Integer.valueOf(editable.toString().length()));
            EditorHolder editorHolder = this.view.L;
            if (editorHolder == null) {
                editorHolder = null;
            }
            // isComposing is null when the editor has no input connection, otherwise the result of
            // ComposingUtils.isComposing on the edited text.
            inputEvent.putDetail("isComposing", editorHolder.getInputConnection() == null ? null : Boolean.valueOf(ComposingUtils.isComposing(editable)));
            eventEmitter.sendEvent(inputEvent);
        }
        // Clearing LD here makes the suppression last for a single edit only.
        if (this.view.LD) {
            this.view.LD = false;
        }
    }
}
