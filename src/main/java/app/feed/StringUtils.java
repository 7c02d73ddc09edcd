/*
 * String checks, replacement and comparison helpers. The replace methods find matches with
 * CharSequenceSearchUtils.indexOfString and rebuild the text with replaceRange or a StringBuilder.
 * The emptiness checks differ: isEmpty counts whitespace as content, while isBlank and isBlocked
 * do not. equalsNullable and startsWithCase switch between exact and case-insensitive String
 * methods.
 */
package app.feed;

import java.util.Iterator;

import kotlin.ranges.IntRange;
import kotlin.text.CharsKt;

import kotlin.collections.IntIterator;
public class StringUtils extends NumberParser {
   /** Uris left out of the network stats (NetworkStatsTracker); nothing in this build adds one. */
   private static final java.util.Set<String> blacklistedUris = java.util.Collections.emptySet();

   /** Whether the uri is one of blacklistedUris; null is never blacklisted. */
   public static boolean isBlacklisted(String uri) {
      return uri != null && blacklistedUris.contains(uri);
   }

   /** Passport "mix_mode=1" form of a request value (each UTF-8 byte XOR 5, as two hex digits); "" for null/empty. */
   public static String encode(String value) {
      return ParamFilter.filterParam(value);
   }

   /**
    * Only the first match is replaced. For example, "a-b-c" with "-" and "+" gives "a+b-c".
    */
   public static final String replaceFirst(String text, String oldValue, String newValue) {
      int index = CharSequenceSearchUtils.indexOfString(text, oldValue, 0, false);
      if (index < 0) {
         return text;
      } else {
         return CharSequenceSearchUtils.replaceRange(text, index, oldValue.length() + index, newValue).toString();
      }
   }

   /**
    * For example, "a.b.c" with "." and "/" gives "a/b/c". Text with no match is returned as is.
    */
   public static final String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
      int start = 0;
      int occurrence = CharSequenceSearchUtils.indexOfString(text, oldValue, 0, ignoreCase);
      if (occurrence < 0) {
         return text;
      } else {
         int oldLength = oldValue.length();
         // The search step is at least 1, so an empty oldValue still moves forward between
         // matches.
         int searchStep = oldLength < 1 ? 1 : oldLength;
         // The capacity is only a starting size for the builder; a negative value throws
         // OutOfMemoryError.
         int capacity = text.length() - oldLength + newValue.length();
         if (capacity < 0) {
            throw new OutOfMemoryError();
         } else {
            StringBuilder builder = new StringBuilder(capacity);

            do {
               builder.append(text, start, occurrence).append(newValue);
               start = occurrence + oldLength;
               // A match at the very end of the text stops the loop before it searches past the
               // end.
               if (occurrence >= text.length()) {
                  break;
               }

               occurrence = CharSequenceSearchUtils.indexOfString(text, oldValue, occurrence + searchStep, ignoreCase);
            } while (occurrence > 0);

            return builder.append(text, start, text.length()).toString();
         }
      }
   }

   public static String replace$default(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
      return replace(text, oldValue, newValue, false);
   }

   /** Rejects a null parameter value (a task's name must be given). */
   public static void check(String value) {
      if (value == null) {
         throw new NullPointerException("value");
      }
   }

   /**
    * True for null and for "".
    */
   public static boolean isEmpty(String text) {
      return text == null || text.length() == 0;
   }

   /**
    * An image url that cannot be requested: null, empty or only whitespace. Such urls are skipped
    * when image requests are built.
    */
   public static boolean isBlocked(String url) {
      return url == null || isBlank(url);
   }

   /**
    * Empty text counts as blank. Otherwise each char is tested with CharsKt.isWhitespace, and the
    * first non-whitespace char gives false.
    */
   public static final boolean isBlank(CharSequence text) {
      if (text.length() != 0) {
         Iterator iterator = new IntRange(0, text.length() - 1).iterator();

         while (iterator.hasNext()) {
            if (!CharsKt.isWhitespace(text.charAt(((IntIterator) iterator).nextInt()))) {
               return false;
            }
         }
      }

      return true;
   }

   /**
    * Compares text from offset 0 against other at otherOffset; a region past either end gives
    * false.
    */
   public static final boolean regionMatches(String text, String other, int otherOffset, int length, boolean ignoreCase) {
      if (!ignoreCase) {
         return text.regionMatches(0, other, otherOffset, length);
      } else {
         return text.regionMatches(ignoreCase, 0, other, otherOffset, length);
      }
   }

   /** Case-sensitive equalsNullable. */
   public static boolean equals(String first, String second) {
      return equalsNullable(first, second, false);
   }

   /**
    * Two nulls are equal, and null against a non-null value gives false.
    */
   public static final boolean equalsNullable(String first, String second, boolean ignoreCase) {
      if (first == null) {
         return second == null;
      } else if (!ignoreCase) {
         return first.equals(second);
      } else {
         return first.equalsIgnoreCase(second);
      }
   }

   public static final boolean startsWithCase(String text, String prefix, boolean ignoreCase) {
      if (!ignoreCase) {
         return text.startsWith(prefix);
      } else {
         // The case-insensitive path compares the prefix against the start of text; a prefix
         // longer than the text gives false.
         return regionMatches(text, prefix, 0, prefix.length(), ignoreCase);
      }
   }
}
