/*
 * Reads the server_portrait_switch flag once at class load, with false as the default.
 */
package app.feed;

public final class PortraitSwitchConfig {
  public static boolean serverPortraitSwitch;

  static {
    LayeredConfigManager.getInstance();
    serverPortraitSwitch = LayeredConfigManager.getBoolean(true, "server_portrait_switch", false);
  }
}
