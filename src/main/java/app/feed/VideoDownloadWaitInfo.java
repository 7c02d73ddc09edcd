/*
 * Holds the outcome of one video download wait. The constructor sets only the id and the state,
 * marks every other field unset with -1 or null, and ignores its byte argument. equals, hashCode
 * and toString all work from the same eight-value array, so a new field must be added there to
 * take part in them.
 */
package app.feed;

import java.util.Objects;

public final class VideoDownloadWaitInfo {
  public String awemeId;
  public VideoDownloadWaitState state;
  public String filePath;
  public long startTime;
  public long downloadedBytes;
  public long totalBytes;
  public int errorCode;
  public String errorMessage;

  public VideoDownloadWaitInfo(String awemeId, VideoDownloadWaitState state, byte marker) {
    this.awemeId = awemeId;
    this.state = state;
    this.filePath = null;
    this.startTime = -1L;
    this.downloadedBytes = -1L;
    this.totalBytes = -1L;
    this.errorCode = -1;
    this.errorMessage = null;
  }

  private Object[] toFieldArray() {
    return new Object[]{
        this.awemeId,
        this.state,
        this.filePath,
        this.startTime,
        this.downloadedBytes,
        this.totalBytes,
        this.errorCode,
        this.errorMessage
    };
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof VideoDownloadWaitInfo)) {
      return false;
    }
    // Fields are compared in array order, so two waits are equal only when all eight values match.
    return FormatUtils.arrayEquals(((VideoDownloadWaitInfo) other).toFieldArray(), toFieldArray());
  }

  @Override
  public final int hashCode() {
    return Objects.hash(toFieldArray());
  }

  @Override
  public final String toString() {
    return FormatUtils.format2("OfflineModeVideoStorage$DownloadInfo:%s,%s,%s,%s,%s,%s,%s,%s", toFieldArray());
  }
}
