package app.feed;

public class RecommendSourceEntry extends RecommendSourceConfig {
  public RecommendSourceEntry() {
    // Mask 7 sets all three bits, giving an empty key and title and level -1.
    this(null, null, 0, 7);
  }

  // Bits of mask replace key, title and level with their defaults.
  public RecommendSourceEntry(String key, String title, int level, int mask) {
    super((mask & 1) != 0 ? "" : key, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? -1 : level, (byte) 0);
  }
}
