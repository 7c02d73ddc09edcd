/*
 * Turns a size string such as "720x1280" into a Pair of its first and second numbers, here (720,
 * 1280). Null or empty input gives null, as do a part that is not an int and any count of parts
 * other than two.
 */
package app.feed;

import android.text.TextUtils;

import kotlin.Pair;

public final class SizePairParser {

    public static final Pair<Integer, Integer> toWidthHeightPair(String sizeStr) {
        if (TextUtils.isEmpty(sizeStr)) {
            return null;
        } else {
            int[] sizeInts = new int[0];

            try {
                String[] sizeParts = (String[]) CharSequenceSearchUtils.split(sizeStr, new String[]{"x"})
                    .toArray(new String[0]);
                int partsLen = sizeParts.length;
                int[] parsed = new int[partsLen];

                for (int i = 0; i < partsLen; ++i) {
                    parsed[i] = Integer.parseInt(sizeParts[i]);
                }
                // Assigned only after every part parses, so one bad part leaves the empty array
                // and the length check below returns null.
                sizeInts = parsed;
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (sizeInts.length != 2) {
                return null;
            } else {
                Integer first = sizeInts[0];
                Integer second = sizeInts[1];
                return new Pair<>(first, second);
            }
        }
    }
}
