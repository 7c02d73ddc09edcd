/*
 * Maps a displayed option label back to its position by comparing it with localized resource
 * strings, three for sort order and nine for category.
 */
package app.feed;

import android.content.Context;

import com.zhiliaoapp.musically.tg.R;

/**
 * 集市选项索引
 */
public final class MarketplaceOptionIndex {
    public static final int indexOfSortOrder(String text, Context context) {
        // Labels are compared exactly against the given context's strings, so text from another
        // locale or with extra whitespace gives -1.
        if (text.equals(context.getString(R.string.dkw))) {
            return 0;
        } else if (text.equals(context.getString(R.string.dkx))) {
            return 1;
        } else if (text.equals(context.getString(R.string.dky))) {
            return 2;
        } else {
            // -1 means the text matched none of the options.
            return -1;
        }
    }

    public static final int indexOfCategory(String text, Context context) {
        // Checked in order and the first match wins, with each resource string loaded again on
        // every call. text must be non-null, since text.equals would otherwise throw
        // NullPointerException.
        if (text.equals(context.getString(R.string.dkn))) {
            return 0;
        } else if (text.equals(context.getString(R.string.dkf))) {
            return 1;
        } else if (text.equals(context.getString(R.string.dkg))) {
            return 2;
        } else if (text.equals(context.getString(R.string.dkh))) {
            return 3;
        } else if (text.equals(context.getString(R.string.dki))) {
            return 4;
        } else if (text.equals(context.getString(R.string.dkj))) {
            return 5;
        } else if (text.equals(context.getString(R.string.dkk))) {
            return 6;
        } else if (text.equals(context.getString(R.string.dkl))) {
            return 7;
        } else if (text.equals(context.getString(R.string.dkm))) {
            return 8;
        } else {
            return -1;
        }
    }
}
