/*
 * Helpers for building report maps and scrambling logged values. The put and IfValid methods store
 * a value only when it is not its invalid marker: Integer.MIN_VALUE, the same number as a long,
 * Float.MIN_VALUE or NaN, an empty string, or an empty list. parseLongMap reads
 * "key:value;key:value" text. rotateLong and rotateAlphanumeric are the transforms behind encrypt
 * and encryptString.
 */
package app.feed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ValueUtils {

    /**
     * Shifts applied per character, cycled by index mod 5. Example: "abc" becomes "bgb" ('a'+1,
     * 'b'+5, 'c'-1).
     */
    public static final int[] shiftTable = new int[]{1, 5, -1, 6, -3};
    // 等价于: shift = (long)((unsigned long)num >> offset) | (num << (64 - offset));
    public static long rotateLong(long value) {
        // The long equal to Integer.MIN_VALUE passes through unchanged, staying equal to the
        // marker putLongIfValid skips. For other values, 16 gives 1 and 1 gives 1 << 60.
        if (value != -2147483648L) {
            value = value << 60 | value >>> 4;
        }

        return value;
    }

    /** The play log's encrypted form of a number: rotateLong. */
    public static long encrypt(long value) {
        return rotateLong(value);
    }

    /** The play log's encrypted form of a string: rotateAlphanumeric. */
    public static String encryptString(String value) {
        return rotateAlphanumeric(value);
    }

    public static Map<String, Long> parseLongMap(String text) {
        Map<String, Long> result = new HashMap<>();
        if (TextUtils.isEmpty(text)) {
            return result;
        }
        // Splits on both ';' and ':' into one flat array, then pairs adjacent items. "a:1;b:x;c"
        // gives a=1; b is printed and skipped as not a number, and the trailing c is ignored. A
        // repeated key keeps its last value.
        String[] parts = text.split(";|:");
        if (parts != null && parts.length != 0) {
            for (int i = 0; i < parts.length - 1; i += 2) {
                try {
                    result.put(parts[i], Long.parseLong(parts[i + 1]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }


    public static void putFloatIfValid(Map map, String key, float value) {
        // Float.MIN_VALUE is the smallest positive float, not the most negative, so negatives such
        // as -1f are stored.
        if (value != Float.MIN_VALUE && !Float.isNaN(value)) {
            map.put(key, value);
        }
    }

    public static void putIntIfValid(Map map, String key, int value) {
        if (value != Integer.MIN_VALUE) {
            map.put(key, value);
        }
    }

    public static void putLongIfValid(Map map, String key, long value) {
        if (value != -2147483648L) {
            map.put(key, value);
        }
    }

    public static void putStringIfValid(Map map, String key, String value) {
        // null and "" are skipped, but a blank " " is stored.
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    /** The put overloads skip the same invalid values as the IfValid methods above. */
    public static void put(Map map, String key, int value) {
        putIntIfValid(map, key, value);
    }

    public static void put(Map map, String key, long value) {
        putLongIfValid(map, key, value);
    }

    public static void put(Map map, String key, float value) {
        putFloatIfValid(map, key, value);
    }

    public static void put(Map map, String key, String value) {
        putStringIfValid(map, key, value);
    }

    public static void put(Map map, String key, List value) {
        putListIfValid(map, key, value);
    }

    public static void putListIfValid(Map map, String key, List value) {
        // A null or empty list is skipped.
        if (value != null && !value.isEmpty()) {
            map.put(key, value);
        }
    }

    // Shifts letters and digits by a repeating offset pattern, wrapping within their own range.
    public static String rotateAlphanumeric(String input) {
        // null and "" come back unchanged.
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        String result = "";
        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            int shift = shiftTable[i % 5];
            // Only ASCII letters and digits move. Characters such as '-', '_', '[' or anything
            // above 'z' pass through.
            if (ch >= 'a') {
                if (ch <= 'z') {
                    // No shift exceeds 6 either way, so one wrap of 26 (or 10 for digits) always
                    // lands back in range: 'z' at index 0 becomes 'a'.
                    ch += shift;
                    if (ch < 'a') {
                        ch += 26;
                    }
                    if (ch > 'z') {
                        ch -= 26;
                    }
                }
            } else if (ch < 'A') {
                // '9' at index 1 gives 57 + 5 = 62, which wraps to 52, '4'.
                if (ch >= '0' && ch <= '9') {
                    ch += shift;
                    if (ch < '0') {
                        ch += 10;
                    }
                    if (ch > '9') {
                        ch -= 10;
                    }
                }
            } else if (ch <= 'Z') {
                ch += shift;
                if (ch < 'A') {
                    ch += 26;
                }
                if (ch > 'Z') {
                    ch -= 26;
                }
            }
            result += ch;
        }
        return result;
    }
}
