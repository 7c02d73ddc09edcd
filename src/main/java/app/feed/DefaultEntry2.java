package app.feed;

public class DefaultEntry2 extends RecommendSourceConfig {
  public DefaultEntry2() {
    // Mask 7 sets all three bits, giving an empty key and title and level -1.
    this(null, null, 0, 7);
  }

  // Bits of mask replace key, title and level with their defaults.
  public DefaultEntry2(String key, String title, int level, int mask) {
    super((mask & 1) != 0 ? "" : key, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? -1 : level, (byte) 0);
  }
}
