/*
 * Raw comparator that casts both arguments to VideoQualityInfo, so arguments of other types throw
 * ClassCastException.
 */
package app.feed;

import java.util.Comparator;

/**
 * 视频质量信息比较器, 按 size 升序比较，
 * 任一为 null 时视为相等
 */
public final class SizeComparator implements Comparator {

  @Override
  public final int compare(final Object o1, final Object o2) {
    final VideoQualityInfo information1 = (VideoQualityInfo) o1;
    final VideoQualityInfo information2 = (VideoQualityInfo) o2;
    if (information1 != null && information2 != null) {
      // Example: sizes 100 and 250 give -150, which places the first before the second.
      return information1.getSize() - information2.getSize();
    }
    return 0;
  }
}
