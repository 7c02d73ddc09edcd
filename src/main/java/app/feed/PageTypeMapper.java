/*
 * Converts raw source codes to compact page codes in normalizeCode and page names to codes in
 * pageNameToCode. The static fields keep shared page and timing state.
 */
package app.feed;

import android.text.TextUtils;

public final class PageTypeMapper {
    public static ThrottledTask sharedInstance;
    public static int currentIndex = -1;
    public static String currentPage;
    public static String lastIndex = "";
    public static String previousPage = "";
    /**
     * Set once, when the class loads.
     */
    public static Long startTimestamp = Long.valueOf(System.currentTimeMillis());

    /**
     * Unknown inputs return -1. The nested tests map several inputs to the same result: 1000 and
     * 2000 give 3, 1001 and 2001 give 4, 3002 gives 5, 3003 gives 9, 4000 gives 6, 4001 gives 8
     * and 8000 gives 20.
     */
    public static int normalizeCode(int i) {
        if (i == 0) {
            return 0;
        }
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        if (i == 22) {
            return 10;
        }
        if (i == 27) {
            return 12;
        }
        if (i == 5000) {
            return 7;
        }
        // For example, 2001 fails the 2000 test, skips the inner block at its own test and ends at
        // return 4, the same as 1001.
        if (i != 8000) {
            if (i != 1000) {
                if (i != 1001) {
                    if (i == 2000) {
                        return 3;
                    }
                    if (i != 2001) {
                        if (i == 3002) {
                            return 5;
                        }
                        if (i != 3003) {
                            if (i != 4000) {
                                if (i != 4001) {
                                    return -1;
                                }
                                return 8;
                            }
                            return 6;
                        }
                        return 9;
                    }
                }
                return 4;
            }
            return 3;
        }
        return 20;
    }

    // Maps a page name to its page code, or -1 if the name is unknown.
    public static int pageNameToCode(String str) {
        // TextUtils.equals treats null as unequal to any name, so a null name returns -1.
        if (TextUtils.equals(str, "homepage_hot")) {
            return 0;
        }
        if (TextUtils.equals("homepage_follow", str)) {
            return 1;
        }
        if (TextUtils.equals("personal_homepage", str)) {
            return 1000;
        }
        if (TextUtils.equals("others_homepage", str)) {
            return 2000;
        }
        // The codes 9, 9000 and 2999 returned here have no case in normalizeCode and yield -1
        // there. The codes 0, 1, 1000, 2000, 3002 and 4000 do map.
        if (TextUtils.equals("general_search", str) || TextUtils.equals(str, "search_result")) {
            return 9;
        }
        if (TextUtils.equals("discovery", str)) {
            return 9000;
        }
        if (TextUtils.equals("tag", str)) {
            return 3002;
        }
        if (TextUtils.equals("single_song", str)) {
            return 4000;
        }
        return TextUtils.equals("inbox", str) ? 2999 : -1;
    }
}
