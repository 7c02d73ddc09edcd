package app.feed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The text view of the phone and country rows (country code, title). */
public class CountryTextView extends AppCompatTextView {
    public CountryTextView(Context context) {
        super(context);
    }

    public CountryTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountryTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
