/*
 * Input filter whose max length and pattern setters return itself for chaining.
 */
package app.feed;

import android.text.InputFilter;

public interface InputFilterBuilder extends InputFilter {
    InputFilterBuilder setMaxLength(int i);

    InputFilterBuilder setPattern(String str);
}
