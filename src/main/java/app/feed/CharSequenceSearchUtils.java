/*
 * Search, split, trim and slice helpers over CharSequence, in the style of Kotlin's string
 * functions. String inputs go straight to java.lang.String methods. Other CharSequences go through
 * the char-by-char loops in indexOfAny, indexOfRange and regionMatchesImpl. The $default variants
 * decode a bit mask: bit 2 resets startIndex to 0 and bit 4 resets ignoreCase to false, and
 * several aliases forward to them. Splitting either walks matches of one delimiter directly, or
 * turns the IntRanges yielded by a DelimitedSequence into substrings. The instance checks delegate
 * to other helpers and are reached through the shared INSTANCE.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.CharsKt;

import kotlin.collections.IntIterator;
public class CharSequenceSearchUtils extends StringUtils {
   /** Whether a string is worth using: non-null and not blank. */
   public static final PathChecker validator = PathChecker.INSTANCE;

   /** The shared instance, for callers that reach these helpers through an object. */
   public static final CharSequenceSearchUtils INSTANCE = new CharSequenceSearchUtils();

   /** Whether a string is an http(s) link with a host. */
   public final boolean isValidUrl(String url) {
      return com.bytedance.frameworks.baselib.network.http.util.UrlUtils.isValidUrl(url);
   }

   /** Whether a string is worth using: non-null and not blank. */
   public final boolean isValid(String text) {
      return validator.isValid(text);
   }

   /** Whether a string is a non-empty run of digits, as Long.parseLong reads them. */
   public final boolean isNumeric(String text) {
      // The length test is needed because isDigitsOnly is true for an empty string, and the null
      // test comes before any call on the text.
      return text != null && text.length() > 0 && android.text.TextUtils.isDigitsOnly(text);
   }

   /** Whether a path names an existing file or content uri. */
   public final boolean isValidPath(String path) {
      return MediaFileChecks.isValidPath(path);
   }

   /**
    * Whether a share link's invitation scene goes along as its checksum scene: any scene the link
    * has (ShareHelper.shortenShareUrl; written with little to go on).
    */
   public static boolean isChecksumScene(String scene) {
      return isNotEmpty(scene);
   }

   /**
    * Unlike isBlank, whitespace-only text counts as not empty here; null gives false.
    */
   public static boolean isNotEmpty(String text) {
      return text != null && text.length() > 0;
   }

   /**
    * Gives the index of the last ch, or -1. A String uses lastIndexOf from its last index, and
    * other text is scanned backward from the end. For example, "a.b.c" with '.' gives 3. Empty
    * text gives -1 on both paths.
    */
   public static int lastIndexOfChar(CharSequence text, char ch) {
      int lastIndex = text.length() - 1;
      int index;
      if (!(text instanceof String)) {
         char[] chars = {ch};
         index = text.length() - 1;
         if (lastIndex <= index) {
            index = lastIndex;
         }

         // The scan runs from the end toward 0, so the first hit is the rightmost occurrence.
         for (; index >= 0; index--) {
            char current = text.charAt(index);
            if (chars[0] == current) {
               return index;
            }
         }

         return -1;
      }

      index = ((String) text).lastIndexOf(ch, lastIndex);
      return index;
   }

   /**
    * Mask bit 2 replaces startIndex with 0. For example, substringBefore passes 6, so the search
    * starts at 0. Non-String text goes through indexOfAny with a one-char array.
    */
   public static int indexOfChar$default(CharSequence text, char ch, int startIndex, int mask) {
      if ((mask & 2) != 0) {
         startIndex = 0;
      }

      if (!(text instanceof String)) {
         return indexOfAny(text, new char[]{ch}, startIndex, false);
      }

      return ((String) text).indexOf(ch, startIndex);
   }

   public static int indexOfRange(CharSequence text, CharSequence other, int startIndex, int endIndex, boolean ignoreCase) {
      return indexOfRange(text, other, startIndex, endIndex, ignoreCase, false);
   }

   /**
    * Finds the first position, or the last position when last is true, at which other matches
    * text. Forward positions run from max(startIndex, 0) to min(endIndex, length), and that end is
    * included. Backward positions run from min(startIndex, length - 1) down to max(endIndex, 0) in
    * steps of -1. Positions where other cannot fit are not removed from the range; they fail in
    * the region compare. For example, "abcabc" and "ca" searched forward from 0 to 6 give 2.
    */
   public static final int indexOfRange(CharSequence text, CharSequence other, int startIndex, int endIndex, boolean ignoreCase, boolean last) {
      IntProgression indices;
      if (!last) {
         int from = startIndex < 0 ? 0 : startIndex;
         int length = text.length();
         int to = endIndex > length ? length : endIndex;
         indices = new IntRange(from, to);
      } else {
         int lastIndex = text.length() - 1;
         indices = IntProgression.Companion.fromClosedRange(startIndex > lastIndex ? lastIndex : startIndex, endIndex < 0 ? 0 : endIndex, -1);
      }

      // An empty progression returns -1 before any compare: an ascending one whose first position
      // is above its last, or a descending one whose first position is below its last.
      if (!(text instanceof String) || !(other instanceof String)) {
         int index = indices.getFirst();
         int limit = indices.getLast();
         int step = indices.getStep();
         if (step > 0) {
            if (index > limit) {
               return -1;
            }
         } else if (step >= 0 || limit > index) {
            return -1;
         }

         // The limit is checked only after a failed compare, so the limit position itself is still
         // tried.
         for (; !regionMatchesImpl(other, 0, text, index, other.length(), ignoreCase); index += step) {
            if (index == limit) {
               return -1;
            }
         }

         return index;
      }

      int index = indices.getFirst();
      int limit = indices.getLast();
      int step = indices.getStep();
      if (step > 0 ? index <= limit : step < 0 && limit <= index) {
         // This compares other from offset 0 against text at index, so the match is found in text.
         for (; !StringUtils.regionMatches((String) other, (String) text, index, other.length(), ignoreCase); index += step) {
            if (index == limit) {
               return -1;
            }
         }

         return index;
      }

      return -1;
   }

   /**
    * A String uses lastIndexOf from its last index. Other text runs a backward indexOfRange from
    * length - 1 down to 0. For example, "a/b/c" with "/" gives 3.
    */
   public static int lastIndexOfString(CharSequence text, String str) {
      int lastIndex = text.length() - 1;
      if (!(text instanceof String)) {
         return indexOfRange(text, str, lastIndex, 0, false, true);
      }

      return ((String) text).lastIndexOf(str, lastIndex);
   }

   /**
    * The String fast path is taken only for a case-sensitive search; otherwise a forward
    * indexOfRange runs up to text.length().
    */
   public static final int indexOfString(CharSequence text, String str, int startIndex, boolean ignoreCase) {
      if (!ignoreCase && text instanceof String) {
         return ((String) text).indexOf(str, startIndex);
      }

      return indexOfRange(text, str, startIndex, text.length(), ignoreCase);
   }

   public static int indexOfString$default(CharSequence text, String str, int startIndex, boolean ignoreCase, int mask) {
      // For example, mask 6 turns any call into (text, str, 0, false).
      return indexOfString(text, str, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
   }

   /** The same searches in the forms other callers write. */
   public static int indexOfString(CharSequence text, String str, int startIndex, boolean ignoreCase, int mask) {
      return indexOfString$default(text, str, startIndex, ignoreCase, mask);
   }

   public static int indexOf(CharSequence text, String str, int startIndex, boolean ignoreCase, int mask) {
      return indexOfString$default(text, str, startIndex, ignoreCase, mask);
   }

   public static int indexOfChar(CharSequence text, char ch, int startIndex, int mask) {
      return indexOfChar$default(text, ch, startIndex, mask);
   }

   public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
      return containsText(text, other, ignoreCase);
   }

   public static int lastIndexOf(CharSequence text, String str) {
      return lastIndexOfString(text, str);
   }

   /**
    * A single char in a String uses String.indexOf. Otherwise positions from max(startIndex, 0) to
    * the end are tried, and the first one holding any of chars wins. Both paths compare with ==.
    * An empty chars array, or a start past the end, gives -1.
    */
   public static final int indexOfAny(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
      if (chars.length == 1 && text instanceof String) {
         char ch = ArraysKt.single(chars);
         return ((String) text).indexOf(ch, startIndex);
      }

      int from = startIndex < 0 ? 0 : startIndex;
      int lastIndex = text.length() - 1;
      IntIterator iterator = new IntRange(from, lastIndex).iterator();

      while (iterator.hasNext()) {
         int index = iterator.nextInt();
         char current = text.charAt(index);

         for (char ch : chars) {
            if (ch == current) {
               return index;
            }
         }
      }

      return -1;
   }

   /**
    * Gives text without the chars in [startIndex, endIndex). For example, "abcdef" with 1 and 3
    * gives "adef", and the capacity works out to exactly 4. Equal indexes return the whole text
    * through subSequence; reversed indexes throw.
    */
   public static final CharSequence removeRange(CharSequence text, int startIndex, int endIndex) {
      if (endIndex < startIndex) {
         throw new IndexOutOfBoundsException("");
      } else if (endIndex == startIndex) {
         return text.subSequence(0, text.length());
      } else {
         int capacity = text.length() - (endIndex - startIndex);
         return new StringBuilder(capacity).append(text, 0, startIndex).append(text, endIndex, text.length());
      }
   }

   public static final CharSequence replaceRange(CharSequence text, int startIndex, int endIndex, CharSequence replacement) {
      if (endIndex < startIndex) {
         throw new IndexOutOfBoundsException("");
      } else {
         // Gives text[0, startIndex), then replacement, then text[endIndex, length). Equal indexes
         // therefore insert replacement at that point.
         return new StringBuilder().append(text, 0, startIndex).append(replacement).append(text, endIndex, text.length());
      }
   }

   public static final CharSequence removeSuffix(CharSequence text, CharSequence suffix) {
      if (endsWith2(text, suffix)) {
         // Both branches return subSequence, so the result type is whatever the text's subSequence
         // returns.
         return text.subSequence(0, text.length() - suffix.length());
      } else {
         return text.subSequence(0, text.length());
      }
   }

   public static final String substring(CharSequence text, IntRange range) {
      // IntRange is inclusive, so last + 1 is the exclusive end. For example, 2..4 takes chars 2,
      // 3 and 4, and an empty range such as 3..2 gives "".
      return text.subSequence(range.getFirst(), range.getLast() + 1).toString();
   }

   public static String substringBefore(String text, char delimiter) {
      int index = indexOfChar$default(text, delimiter, 0, 6);
      // With no delimiter, the whole text comes back. For example, "a?b" with '?' gives "a".
      return index != -1 ? text.substring(0, index) : text;
   }

   public static final String removePrefix(String text, CharSequence prefix) {
      return startsWith(text, prefix) ? text.substring(prefix.length()) : text;
   }

   /**
    * A single delimiter takes the string split. Several delimiters run a DelimitedSequence of
    * IntRanges, and each range becomes a substring. collectionSizeOrDefault falls back to 10 when
    * the iterable is not a Collection.
    */
   public static final List<String> split(CharSequence text, char[] delimiters) {
      if (delimiters.length == 1) {
         return split(text, String.valueOf(delimiters[0]));
      }

      IndexedTwoArgFunction delimiterFinder = new IndexedTwoArgFunction(delimiters, 3);
      Iterable ranges = SequencesKt.asIterable(new DelimitedSequence(text, 0, delimiterFinder));
      int capacity = CollectionsKt.collectionSizeOrDefault(ranges, 10);
      Collection<String> parts = new ArrayList<>(capacity);

      for (IntRange range : (Iterable<IntRange>) ranges) {
         parts.add(substring(text, range));
      }

      return (List) parts;
   }

   public static final List<String> split(CharSequence text, String[] delimiters) {
      // Only a single non-empty delimiter takes the direct string split; an empty one or several
      // go through splitToSequence.
      if (delimiters.length == 1) {
         String delimiter = delimiters[0];
         if (delimiter.length() != 0) {
            return split(text, delimiter);
         }
      }

      Iterable ranges = SequencesKt.asIterable(splitToSequence(text, delimiters));
      int capacity = CollectionsKt.collectionSizeOrDefault(ranges, 10);
      Collection<String> parts = new ArrayList<>(capacity);

      for (IntRange range : (Iterable<IntRange>) ranges) {
         parts.add(substring(text, range));
      }

      return (List) parts;
   }

   public static List split$default(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
      return split(text, delimiters);
   }

   public static final boolean regionMatchesImpl(CharSequence text, int thisOffset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
      // The bounds test makes a negative offset, or a region running past either end, return false
      // instead of throwing. Each char pair is then compared with CharsKt.equals, which honours
      // ignoreCase. A zero length with valid offsets gives true.
      if (otherOffset >= 0 && thisOffset >= 0 && thisOffset <= text.length() - length && otherOffset <= other.length() - length) {
         for (int offset = 0; offset < length; ++offset) {
            if (!CharsKt.equals(text.charAt(thisOffset + offset), other.charAt(otherOffset + offset), ignoreCase)) {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * An empty other matches at position 0, so the result is true for any text.
    */
   public static final boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase) {
      if (other instanceof String) {
         return indexOfString(text, (String) other, 0, ignoreCase) >= 0;
      }

      return indexOfRange(text, other, 0, text.length(), ignoreCase) >= 0;
   }

   /**
    * The loop works in two phases. First start moves past leading whitespace. Once a
    * non-whitespace char is found, end moves back over trailing whitespace. For example, "  ab "
    * ends with start 2 and end 3, giving "ab". All-whitespace text pushes start past end and gives
    * an empty result.
    */
   public static final CharSequence trim(CharSequence text) {
      int end = text.length() - 1;
      int start = 0;
      boolean startFound = false;

      while (start <= end) {
         boolean whitespace = CharsKt.isWhitespace(text.charAt(!startFound ? start : end));
         if (!startFound) {
            if (!whitespace) {
               startFound = true;
               continue;
            }

            ++start;
            continue;
         }

         if (!whitespace) {
            break;
         }

         --end;
      }

      return text.subSequence(start, end + 1);
   }

   public static final String removeSuffix(String text, CharSequence suffix) {
      return endsWith2(text, suffix) ? text.substring(0, text.length() - suffix.length()) : text;
   }

   public static String substringBefore(String text, String delimiter) {
      int index = indexOfString(text, delimiter, 0, false);
      return index != -1 ? text.substring(0, index) : text;
   }

   /**
    * Without a match, a one-element list of the whole text is returned. Otherwise each piece
    * between matches is added, then the tail. For example, "a,,b" with "," gives ["a", "", "b"],
    * and a trailing delimiter adds a final "".
    */
   public static final List<String> split(CharSequence text, String delimiter) {
      int index = indexOfString(text, delimiter, 0, false);
      if (index == -1) {
         return Collections.singletonList(text.toString());
      }

      ArrayList<String> parts = new ArrayList<>(10);
      int start = 0;

      do {
         parts.add(text.subSequence(start, index).toString());
         start = delimiter.length() + index;
         index = indexOfString(text, delimiter, start, false);
      } while (index != -1);

      parts.add(text.subSequence(start, text.length()).toString());
      return parts;
   }

   public static List splitByChars(CharSequence text, char[] delimiters) {
      return split(text, delimiters);
   }

   /**
    * The delimiters are wrapped as a list for Iteration. The sequence yields one IntRange per
    * piece as it is iterated.
    */
   public static Sequence splitToSequence(CharSequence text, String[] delimiters) {
      List delimiterList = Arrays.asList(delimiters);
      Iteration delimiterFinder = new Iteration(delimiterList);
      return new DelimitedSequence(text, 0, (Function2) delimiterFinder);
   }

   public static final boolean containsChar(CharSequence text, char ch) {
      return indexOfChar$default(text, ch, 0, 2) >= 0;
   }

   public static final boolean startsWith(CharSequence text, CharSequence prefix) {
      if (text instanceof String && prefix instanceof String) {
         return ((String) text).startsWith((String) prefix);
      }

      // A prefix longer than the text fails the bounds test in regionMatchesImpl, so the result is
      // false.
      return regionMatchesImpl(text, 0, prefix, 0, prefix.length(), false);
   }

   /**
    * Cuts after the first occurrence. For example, "k=v=w" with "=" gives "v=w". With no match,
    * missingValue comes back.
    */
   public static final String substringAfter(String text, String delimiter, String missingValue) {
      int index = indexOfString(text, delimiter, 0, false);
      if (index == -1) {
         return missingValue;
      }

      return text.substring(index + delimiter.length(), text.length());
   }

   public static final boolean endsWith2(CharSequence text, CharSequence suffix) {
      if (text instanceof String && suffix instanceof String) {
         return ((String) text).endsWith((String) suffix);
      }

      // The region starts at length minus the suffix length; a longer suffix makes that offset
      // negative and gives false.
      return regionMatchesImpl(text, text.length() - suffix.length(), suffix, 0, suffix.length(), false);
   }

   /**
    * For example, "a.b.c" gives "c" and "abc." gives "". Text without a dot gives missingValue.
    */
   public static final String substringAfterLastDot(String text, String missingValue) {
      int index = lastIndexOfChar(text, '.');
      if (index == -1) {
         return missingValue;
      }

      ++index;
      return text.substring(index, text.length());
   }

   /**
    * Keeps everything up to and including the last delimiter. For example, "a/b/c" with "/" and
    * "x" gives "a/b/x". With no delimiter, the text is returned unchanged.
    */
   public static String replaceAfterLast(String text, String delimiter, String replacement) {
      int index = lastIndexOfString(text, delimiter);
      return index != -1 ? replaceRange(text, index + delimiter.length(), text.length(), replacement).toString() : text;
   }

   public static boolean contains(CharSequence text, CharSequence other) {
      return containsText(text, other, false);
   }

   /**
    * The dot itself is kept. For example, "a.txt" with "png" becomes "a.png", and text without a
    * dot comes back unchanged.
    */
   public static String replaceAfterLastDot(String text, String replacement) {
      int index = lastIndexOfChar(text, '.');
      if (index != -1) {
         ++index;
         text = replaceRange(text, index, text.length(), replacement).toString();
      }

      return text;
   }

   public static final boolean endsWithSlash(CharSequence text) {
      // The length test keeps an empty text from reading index -1.
      return text.length() > 0 && text.charAt(text.length() - 1) == '/';
   }

   public static boolean containsDot(CharSequence text) {
      return containsChar(text, '.');
   }
}
