package app.feed;

public class BlankEntry extends RecommendSourceConfig {
  public BlankEntry() {
    // Defaults are an empty key and title with level -1, the same values RecommendSourceEntry uses when
    // masked.
    this("", "", -1);
  }

  public BlankEntry(String key, String title, int level) {
    super(key, title, level, (byte) 0);
  }
}
