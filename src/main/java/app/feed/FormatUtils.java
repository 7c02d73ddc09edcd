/*
 * Small static helpers: printf-style formatting through java.util.Formatter and an
 * element-by-element array comparison, each reachable under several names.
 */
package app.feed;

import java.util.Formatter;

public final class FormatUtils {

  /**
   * A fresh Formatter per call writes into its own StringBuilder using the default locale.
   * Example: format2("%d-%s", 3, "a") gives "3-a".
   */
  public static String format2(final String fmt, Object... args) {
    return new Formatter().format(fmt, args).toString();
  }

  /**
   * Walks only a1's indices, so a2 must be at least as long, and any extra elements in a2 are
   * ignored. A null slot matches only null; other slots compare with equals. Example: {"a", null}
   * against {"a", null} is true, and {"a"} against {"b"} is false. An empty a1 gives true for any
   * a2.
   */
  public static boolean arrayEquals(final Object[] a1, final Object[] a2) {
    for (int i = 0; i < a1.length; i++) {
      if (a1[i] == null) {
        if (a2[i] != null) {
          return false;
        }
      } else if (!a1[i].equals(a2[i])) {
        return false;
      }
    }
    return true;
  }

  /** The same as format2, under the names callers use. */
  public static String format(final String fmt, Object... args) { return format2(fmt, args); }

  public static String fastFormat(final String fmt, Object... args) { return format2(fmt, args); }

  public static String create2(final String fmt, Object... args) { return format2(fmt, args); }

  /** The same as arrayEquals, under the names callers use. */
  public static boolean arraysEqual(final Object[] a1, final Object[] a2) { return arrayEquals(a1, a2); }

  public static boolean contentEquals(final Object[] a1, final Object[] a2) { return arrayEquals(a1, a2); }

  public static boolean contentDeepEquals(final Object[] a1, final Object[] a2) { return arrayEquals(a1, a2); }

  public static boolean valuesEqual(final Object[] a1, final Object[] a2) { return arrayEquals(a1, a2); }

  public static boolean unzipAndShare(final Object[] a1, final Object[] a2) { return arrayEquals(a1, a2); }
}
