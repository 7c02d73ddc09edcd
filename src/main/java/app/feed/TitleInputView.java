/*
 * Contract for a title input: the EditText and its max length, input filters, focus and a
 * focus-change listener, a TextChangeListener, setting the title with extras and a flag, and
 * release.
 */
package app.feed;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.ss.android.ugc.aweme.creativetool.publish.inputTitle.TitleExtraStruct;

import java.util.List;

public interface TitleInputView {
    void addInputFilter(InputFilter inputFilter);

    EditText getEditText();

    int getMaxLength();

    void focusInput();

    void release();

    void setEditTextOnFocusChangedListener(View.OnFocusChangeListener onFocusChangeListener);

    void setTextWatcher(TextChangeListener textChangeListener);

    void setTitle(String str, List<TitleExtraStruct> list, boolean z);
}
