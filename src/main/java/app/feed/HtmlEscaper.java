package app.feed;

import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;

/**
 * Utility for the HTML special characters &, < and > in text.
 */
public final class HtmlEscaper {

    /**
     * Replaces the encoded forms of &, < and > in the given text with the characters themselves.
     */
    public static String escape(String text) {
        // Each pair is applied to the whole string in turn, so later replacements also see the
        // output of earlier ones.
        Pair[] escapePairs = new Pair[]{
                new Pair(EscapedCharacter.CHARACTER_LOWER_THAN.encoded, String.valueOf(EscapedCharacter.CHARACTER_LOWER_THAN.symbol)),
                new Pair(EscapedCharacter.CHARACTER_GREATER_THAN.encoded, String.valueOf(EscapedCharacter.CHARACTER_GREATER_THAN.symbol)),
                new Pair(EscapedCharacter.CHARACTER_AND.encoded, String.valueOf(EscapedCharacter.CHARACTER_AND.symbol))
        };

        Map replaceMap = MapUtils.mapOf(escapePairs);
        Iterator iterator = replaceMap.entrySet().iterator();

        String result = text;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // false is the ignoreCase flag, so matching is case-sensitive.
            result = StringReplaceKt.replace(result, key, value, false);
        }

        return result;
    }

    /**
     * Check if character is an ASCII letter (a-z or A-Z).
     */
    public static boolean isAsciiLetter(char ch) {
        // Despite the variable name, the result is true for upper and lower case ASCII letters.
        // Every other character, including non-ASCII letters, gives false.
        boolean isLowerCase = false;

        // Uppercase letters sit below 'a', so they reach the else branch. Characters above 'z'
        // fail here.
        if ('a' <= ch) {
            if ('z' >= ch) {
                isLowerCase = true;
            }
        } else {
            if ('A' <= ch && 'Z' >= ch) {
                isLowerCase = true;
            } else {
                isLowerCase = false;
            }
        }

        return isLowerCase;
    }
}
