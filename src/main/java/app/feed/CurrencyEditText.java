/*
 * Numeric text field that reformats its content with US thousands separators after every edit and
 * keeps the caret at the end. afterTextChanged strips commas, cuts the text to ten characters, and
 * then either reformats it or clears the field. It then passes the comma-free value to the
 * optional listener.
 */
package app.feed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import java.text.NumberFormat;
import java.util.Locale;

public final class CurrencyEditText extends BaseEditText implements TextWatcher {
    
    public MarketplaceTextListener listener;

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs, (byte) 0);
        addTextChangedListener(this);
        setTextAlignment(TEXT_ALIGNMENT_VIEW_END);
        // Text direction is set opposite to the system's direction, paired with view-end
        // alignment.
        setTextDirection(RtlUtils.isSystemRtl() ? TEXT_DIRECTION_LTR : TEXT_DIRECTION_RTL);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The watcher is detached while setText runs; otherwise the rewrite would re-enter
        // afterTextChanged. It is reattached afterwards.
        removeTextChangedListener(this);
        String text = StringReplaceKt.replace(editable.toString(), ",", "", false);
        // The cut happens after commas are removed, so "12,345,678,901" becomes "1234567890".
        if (text.length() > 10) {
            text = text.substring(0, 10);
        }
        // Text the parser rejects clears the field, while accepted text is reformatted, e.g.
        // "1234.5" becomes "1,234.5". The listener still receives the comma-free text in both
        // cases.
        if (NumberParser.parseDouble(text) == null) {
            setText("");
        } else {
            String formattedText = NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(text));
            setText(formattedText);
        }
        addTextChangedListener(this);
        
        MarketplaceTextListener textListener = listener;
        if (textListener != null) {
            textListener.onTextChanged(text);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        Editable editable = getText();
        // Every selection change snaps the caret back to the end of the current text, or to 0 when
        // there is no text.
        setSelection(editable != null ? editable.length() : 0);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public final void setICurrencyEditTextChangeListener(MarketplaceTextListener listener) {
        this.listener = listener;
    }
}
