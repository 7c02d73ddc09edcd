package app.feed;

import java.util.Formatter;

public final class FormatUtils {

  /**
   * A new Formatter uses the default locale for each call.
   */
  public static String format2(final String fmt, Object... args) {
    return new Formatter().format(fmt, args).toString();
  }

  /**
   * Only the first a1.length elements are compared, so a longer a2 can still match. A shorter a2
   * throws. Nulls match only nulls.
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
}
