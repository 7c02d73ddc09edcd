/*
 * Wraps a TextExtraStruct; isValid needs non-negative start and end with start not after end, so 4
 * to 4 passes.
 */
package app.feed;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

public final class TextExtraRange {

    public TextExtraRange(TextExtraStruct textExtra) {
        this.textExtra = textExtra;
    }

    public final TextExtraStruct textExtra;

    public final boolean isValid() {
        return textExtra.start >= 0
                && textExtra.end >= 0
                && textExtra.start <= textExtra.end;
    }
}
