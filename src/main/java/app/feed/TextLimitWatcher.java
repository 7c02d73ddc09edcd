/*
 * TextWatcher that applies the TitleEditText's maxLength to characters other than newlines and
 * forwards edits to the title's callbacks. onTextChanged trims over-long text in place: it
 * detaches itself, sets the trimmed text and cursor, reattaches, shows an alert on the top
 * activity and reports onTextCleared. Otherwise it reports onTextChangedWithLimit.
 * afterTextChanged passes the text, cut to the limit if it is still too long, to
 * textChangeCallback and textWatcher.onTextChanged. The shared spanEnabled flag is read during
 * onTextChanged and reset to false after each change.
 */
package app.feed;

import android.app.Activity;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;

import com.bytedance.ies.ugc.appcontext.ActivityStack;
import com.zhiliaoapp.musically.tg.R;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class TextLimitWatcher implements TextWatcher {
    public LazyInitializer holder;

    public TextLimitWatcher(LazyInitializer lazyInitializer) {
        this.holder = lazyInitializer;
    }

    /**
     * Returns the index where the count of non-newline characters reaches maxLength, so newlines
     * before that point are kept. Example: for a\nbc with limit 2, a is counted at 0, the newline
     * is skipped, b is counted at 2, and i=3 returns 3, keeping a\nb. Text that never reaches the
     * limit returns its full length, and a limit of 0 returns 0.
     */
    private static int cutPosition(CharSequence text, int maxLength) {
        int visible = 0;
        for (int i = 0; i < text.length(); i++) {
            if (visible == maxLength) {
                return i;
            }
            if (text.charAt(i) != '\n') {
                visible++;
            }
        }
        return text.length();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int maxLength = ((TitleEditText) this.holder.capturedTarget).maxLength;
        Pair countVisibleChars = TextLengthCounter.countVisibleChars(editable);
        // The pair's first value, the count of non-newline characters, is the one compared with
        // maxLength.
        int intValue = ((Number) countVisibleChars.getFirst()).intValue();
        // Newlines do not count towards the limit, so the cut position is shifted by those before it
        int end = cutPosition(editable, maxLength);
        Function1 function1;
        // Text still over the limit is reported cut to end, but the Editable itself is not changed
        // here.
        if (intValue > maxLength) {
            CharSequence subSequence = editable.subSequence(0, end);
            function1 = ((TitleEditText) this.holder.capturedTarget).textChangeCallback;
            if (function1 != null) {
                function1.invoke(subSequence.toString());
            }
            TextChangeListener textChangeListener = ((TitleEditText) this.holder.capturedTarget).textWatcher;
            if (textChangeListener != null) {
                textChangeListener.onTextChanged(subSequence);
            }
            return;
        }
        // Within the limit, the full text goes to both callbacks, and each one is skipped when
        // null.
        function1 = ((TitleEditText) this.holder.capturedTarget).textChangeCallback;
        if (function1 != null) {
            function1.invoke(editable.toString());
        }
        TextChangeListener textChangeListener2 = ((TitleEditText) this.holder.capturedTarget).textWatcher;
        if (textChangeListener2 != null) {
            textChangeListener2.onTextChanged(editable);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Passes the raw before-change range on unchanged; no limit is applied here.
        TextChangeListener textChangeListener = ((TitleEditText) this.holder.capturedTarget).textWatcher;
        if (textChangeListener != null) {
            textChangeListener.onTextChangedRange(charSequence, i, i2, i3);
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int maxLength = ((TitleEditText) this.holder.capturedTarget).maxLength;
        Pair countVisibleChars = TextLengthCounter.countVisibleChars(charSequence);
        int intValue = ((Number) countVisibleChars.getFirst()).intValue();
        int end = cutPosition(charSequence, maxLength);
        String str = " newStr: ";
        String str2 = "onTextChanged more than ";
        // Example: maxLength 3 and text abcd count 4, and cutPosition returns 3, so the field is
        // reset to abc with the cursor at 3.
        if (intValue > maxLength) {
            // The builder's whole content is replaced by the trimmed subsequence below, so any
            // spans inside that part are kept.
            Editable spannableStringBuilder = new SpannableStringBuilder(charSequence);
            CharSequence subSequence = charSequence.subSequence(0, end);
            StringBuilder stringBuilder = new StringBuilder("onTextChanged more than ");
            stringBuilder.append(maxLength);
            stringBuilder.append(" original: ");
            stringBuilder.append(charSequence);
            CreativeToolLog.error(stringBuilder.toString());
            ((TitleEditText) this.holder.capturedTarget).editText.removeTextChangedListener(this);
            // The watcher is removed just before this so that setting the trimmed text does not
            // re-enter onTextChanged; it is added back only after the selection is placed.
            spannableStringBuilder.replace(0, charSequence.length(), subSequence);
            ((TitleEditText) this.holder.capturedTarget).editText.setText(spannableStringBuilder);
            StringBuilder stringBuilder2 = new StringBuilder(str2);
            stringBuilder2.append(maxLength);
            stringBuilder2.append(str);
            stringBuilder2.append(spannableStringBuilder);
            CreativeToolLog.error(stringBuilder2.toString());
            ((TitleEditText) this.holder.capturedTarget).editText.setSelection(end);
            ((TitleEditText) this.holder.capturedTarget).editText.addTextChangedListener(this);
            // Sets the cursor again on the Editable the EditText now holds, after the watcher is
            // back.
            Selection.setSelection(((TitleEditText) this.holder.capturedTarget).editText.getText(), end);
            // The alert needs a top activity; with none, trimming still happens but no dialog is
            // shown.
            Activity topActivity = ActivityStack.getTopActivity();
            if (topActivity != null) {
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(topActivity);
                alertDialogBuilder.setTextRes(R.string.ek9);
                alertDialogBuilder.show();
            }
            // Listeners get onTextCleared in this branch even though the trimmed text stays in the
            // field.
            TextChangeListener textChangeListener = ((TitleEditText) this.holder.capturedTarget).textWatcher;
            if (textChangeListener != null) {
                textChangeListener.onTextCleared();
            }
        } else {
            // spanEnabled is passed on here, and after either branch it is reset to false, so a
            // set flag covers only one change.
            TextChangeListener textChangeListener2 = ((TitleEditText) this.holder.capturedTarget).textWatcher;
            if (textChangeListener2 != null) {
                textChangeListener2.onTextChangedWithLimit(charSequence, i, i2, i3, ((TitleEditText) this.holder.capturedTarget).spanEnabled);
            }
        }
        ((TitleEditText) this.holder.capturedTarget).spanEnabled = false;
    }
}
