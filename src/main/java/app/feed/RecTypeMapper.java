package app.feed;

import java.util.Collections;

/**
 * The "from" code a follow request sends for the page the follow comes from: the reverse of
 * EnterFromUtils.mapFromToName. A page with no code of its own is sent as 0 ("default").
 */
public final class RecTypeMapper {
    private static final int[] CODES = {0, 3, 8, 9, 10, 11, 13, 18, 19, 20, 21, 27, 31, 34};

    private RecTypeMapper() {
    }

    /** recType does not change the code: the code names the page only. */
    public static int toCode(String enterFrom, String recType) {
        for (int code : CODES) {
            String name = EnterFromUtils.INSTANCE.mapFromToName(Collections.singletonMap("from", String.valueOf(code)));
            if (name.equals(enterFrom)) {
                return code;
            }
        }
        return 0;
    }
}
