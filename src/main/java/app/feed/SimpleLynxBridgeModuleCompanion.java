package app.feed;

public final class SimpleLynxBridgeModuleCompanion {

  /**
   * The argument is ignored and no state is kept.
   */
  public SimpleLynxBridgeModuleCompanion(byte unused) {
  }
}
