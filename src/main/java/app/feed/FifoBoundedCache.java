/*
 * maxSize also serves as initial capacity. With maxSize 2, a third new key evicts the first, while
 * putting an existing key again keeps its place.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 固定容量的 LinkedHashMap，超出容量时移除最早插入的条目
 */
public class FifoBoundedCache<K, V> extends LinkedHashMap<K, V> {

  public final int maxSize;

  public FifoBoundedCache(int maxSize) {
    super(maxSize);
    this.maxSize = maxSize;
  }

  @Override
  public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
    return size() > maxSize;
  }

}
