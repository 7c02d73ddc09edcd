/*
 * Process-wide cache of translation entries keyed by text, backed by a BoundedCache sized 100. A
 * null key is ignored on put and returns null on get.
 */
package app.feed;

public class TranslationCache {
  public static volatile TranslationCache instance;
  public BoundedCache<String, TranslationEntry> cache = new BoundedCache<>(100);

  public static TranslationCache getInstance() {
    TranslationCache translationCache;
    // Double-checked locking: the volatile field lets the unsynchronized first check see a fully
    // built instance, and the second check stops two threads from both creating one.
    if (instance == null) {
      synchronized (TranslationCache.class) {
        if (instance == null) {
          instance = new TranslationCache();
        }
      }
    }
    translationCache = instance;
    return translationCache;
  }

  public final TranslationEntry getEntry(String str) {
    if (str != null) {
      TranslationEntry translationEntry = cache.get(str);
      TranslationEntry entry = translationEntry;
      return entry;
    } else {
      return null;
    }
  }

  public final void putEntry(String str, TranslationEntry translationEntry) {
    if (str != null) {
      cache.put(str, translationEntry);
    }
  }
}
