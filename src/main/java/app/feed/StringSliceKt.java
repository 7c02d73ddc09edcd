/*
 * Slicing helpers on strings. A negative count throws IllegalArgumentException, and a count larger
 * than the length is clamped rather than causing an exception.
 */
package app.feed;

import java.util.NoSuchElementException;

public class StringSliceKt extends CharSequenceFacade {
   /**
    * Any index outside the text, negative ones included, gives null instead of throwing.
    */
   public static final Character getOrNull(CharSequence text, int index) {
      if (index >= 0 && index <= text.length() - 1) {
         return text.charAt(index);
      } else {
         return null;
      }
   }

   public static final String drop(String text, int count) {
      if (count < 0) {
         throw new IllegalArgumentException("");
      } else {
         int length = text.length();
         return text.substring(count > length ? length : count);
      }
   }

   public static final String dropLast(String text, int count) {
      if (count < 0) {
         throw new IllegalArgumentException("");
      } else {
         // For example, "hello" with 2 leaves 3 and takes "hel"; a count above the length gives
         // "".
         int remaining = text.length() - count;
         return take(text, remaining < 0 ? 0 : remaining);
      }
   }

   public static final String take(String text, int count) {
      if (count < 0) {
         throw new IllegalArgumentException("");
      } else {
         int length = text.length();
         return text.substring(0, count > length ? length : count);
      }
   }

   public static final String takeLast(String text, int count) {
      if (count < 0) {
         throw new IllegalArgumentException("");
      } else {
         int length = text.length();
         // For example, "hello" with 2 takes substring(3), which is "lo".
         return text.substring(length - (count > length ? length : count));
      }
   }

   public static final char first(CharSequence text) {
      if (text.length() != 0) {
         return text.charAt(0);
      } else {
         throw new NoSuchElementException("");
      }
   }

   public static final CharSequence reversed(CharSequence text) {
      // The result is a new mutable StringBuilder, not a String.
      StringBuilder builder = new StringBuilder(text);
      builder.reverse();
      return builder;
   }
}
