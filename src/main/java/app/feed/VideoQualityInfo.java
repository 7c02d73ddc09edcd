/*
 * Getters describing one video variant, such as size, bitrate, URL list, checksum and duration.
 * SizeComparator orders instances by getSize.
 */
package app.feed;

import java.util.List;

/**
 * Video Quality Information
 */
public interface VideoQualityInfo {
  int isBytevc1();
  int getHdrType();
  int getBitrateType();
  int getSize();
  int getBitrateLevel();
  String getGearName();
  List<String> urlList();
  String getUrlKey();
  String getChecksum();
  int getQualityType();
  int getHdrBit();
  long getDuration();
  int getBitRate();
}
