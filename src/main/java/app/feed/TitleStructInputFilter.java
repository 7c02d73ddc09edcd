package app.feed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Guards one hashtag of the title (TitleEditText adds one per hashtag extra, over its start and
 * end, and drops them all when a new title is set): an edit that falls inside the tag, or cuts
 * only part of it, is refused, so the tag stays whole. Typing at either edge and removing the
 * whole tag at once are let through.
 */
public final class TitleStructInputFilter implements InputFilter {
    public final int start;
    public final int end;

    public TitleStructInputFilter(int start, int end, EditText editText) {
        this.start = start;
        this.end = end;
    }

    @Override
    public CharSequence filter(CharSequence source, int sourceStart, int sourceEnd, Spanned dest, int destStart, int destEnd) {
        // The whole tag (or more) is replaced or deleted.
        if (destStart <= start && destEnd >= end) {
            return null;
        }
        boolean insertion = destStart == destEnd;
        boolean touchesTag = insertion ? (destStart > start && destStart < end)
                : (destStart < end && destEnd > start);
        if (touchesTag) {
            // Keep what was there.
            return dest.subSequence(destStart, destEnd);
        }
        return null;
    }
}
