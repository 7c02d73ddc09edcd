/*
 * Mutable record describing one resource load: source URI, cache key, timing, version, checksum
 * and the two metric objects. Apart from the URI, the cache key and the timestamp, every field
 * starts out null, false, 0 or empty. Loaders fill in the rest as the load proceeds.
 */
package app.feed;

import android.net.Uri;

import java.util.ArrayList;

public class LoadRequest {
  public CacheType resourceType;
  public long startTime;
  public String version;
  public Uri uri;
  public String checksum;
  public String filePath;
  public boolean fromCache;
  public String mimeType;
  public ResourceSource sourceType;
  public boolean finished;
  public long timestamp;
  public ResourceInfo performanceMetrics;
  public String cacheKey;
  public ResourceInfo fetchMetrics;
  /**
   * Version and checksum start as empty strings rather than null, so callers can compare them
   * without a null check.
   */
  public LoadRequest(Uri uri, String cacheKey, long timestamp) {
    this.uri = uri;
    this.filePath = null;
    this.resourceType = null;
    this.sourceType = null;
    this.finished = false;
    this.startTime = 0L;
    this.cacheKey = cacheKey;
    this.timestamp = timestamp;
    // Each request gets its own fetch and performance metric objects, so metrics recorded for one
    // load never mix with another's.
    this.fetchMetrics = new ResourceInfo("bd_resourceloader_fetch", (byte) 0);
    this.performanceMetrics = new ResourceInfo("bd_resourceloader_performance", (byte) 0);
    this.version = "";
    this.checksum = "";
    new SafeJsonArray();
    new ArrayList();
  }
  /**
   * Same as the three-argument constructor, but the cache key is the empty string.
   */
  public LoadRequest(Uri uri, long timestamp) {
    this.uri = uri;
    this.filePath = null;
    this.resourceType = null;
    this.sourceType = null;
    this.finished = false;
    this.startTime = 0L;
    this.cacheKey = "";
    this.timestamp = timestamp;
    this.fetchMetrics = new ResourceInfo("bd_resourceloader_fetch", (byte) 0);
    this.performanceMetrics = new ResourceInfo("bd_resourceloader_performance", (byte) 0);
    this.version = "";
    this.checksum = "";
    new SafeJsonArray();
    new ArrayList();
  }
  /**
   * Prints only the URI, file path, resource type and source; timing, version and metrics are left
   * out.
   */
  @Override
  public String toString() {
    return "[srcUri=" + this.uri +
      ", filePath=" + this.filePath +
      ", type=" + this.resourceType +
      ",from=" + this.sourceType +
      "]";
  }
}
