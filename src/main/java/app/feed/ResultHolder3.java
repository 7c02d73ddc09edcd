package app.feed;

public final class ResultHolder3 {
  public PageContext result;
  /**
   * The page context field is public and may be replaced later.
   */
  public ResultHolder3(PageContext pageContext) {
    this.result = pageContext;
  }
}
