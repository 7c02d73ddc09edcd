package app.feed;

import java.nio.charset.StandardCharsets;

/**
 * String checks used before a value is sent or kept, and the mix-mode encoding of sensitive
 * passport params.
 */
public final class ParamFilter {
    private ParamFilter() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence s) {
        return isEmpty(s);
    }

    /** An empty value is left out. */
    public static boolean isFiltered(CharSequence s) {
        return isEmpty(s);
    }

    public static boolean isInvalid(CharSequence s) {
        return isEmpty(s);
    }

    /** Null, empty or only whitespace. */
    public static boolean isBlank(CharSequence s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Encodes a value for a request sent with mix_mode=1: each UTF-8 byte XOR 5, as two hex digits.
     * Null or empty gives "".
     */
    public static String filterParam(String value) {
        if (value == null || value.isEmpty()) {
            return "";
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            int v = (b ^ 5) & 0xFF;
            sb.append(Character.forDigit(v >> 4, 16)).append(Character.forDigit(v & 0xF, 16));
        }
        return sb.toString();
    }
}
