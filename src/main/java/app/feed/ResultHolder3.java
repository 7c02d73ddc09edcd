package app.feed;

public final class ResultHolder3 {
  public ContainerSession result;
  /**
   * The session field is public and may be replaced later.
   */
  public ResultHolder3(ContainerSession containerSession) {
    this.result = containerSession;
  }
}
