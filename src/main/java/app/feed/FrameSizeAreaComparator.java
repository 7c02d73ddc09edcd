/*
 * Sorts TEFrameSizei values by pixel area, largest first: 1920x1080 against 1280x720 returns
 * 921600 − 2073600, a negative number, so 1920x1080 comes first.
 */
package app.feed;

import com.ss.android.vesdklite.record.camera.TEFrameSizei;

import java.util.Comparator;

/** Orders frame sizes by area, largest first. */
public final class FrameSizeAreaComparator implements Comparator {

  @Override
  public final int compare(Object first, Object second) {
    TEFrameSizei left = (TEFrameSizei) first;
    TEFrameSizei right = (TEFrameSizei) second;
    return right.width * right.height - left.width * left.height;
  }
}
