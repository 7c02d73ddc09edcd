/*
 * The runtimes a bridge call can come from, plus NONE and ALL.
 */
package app.feed;

public enum BridgeRuntime {
  RN,
  WEB,
  LYNX,
  NONE,
  ALL;

  private BridgeRuntime() {
  }
}
