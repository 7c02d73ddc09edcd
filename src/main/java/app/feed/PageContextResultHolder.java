package app.feed;

public final class PageContextResultHolder {
  public PageContext result;
  /**
   * The page context field is public and may be replaced later.
   */
  public PageContextResultHolder(PageContext pageContext) {
    this.result = pageContext;
  }
}
