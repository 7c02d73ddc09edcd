package app.feed;

public final class PortraitSwitchConfig {
  public static boolean serverPortraitSwitch;

  static {
    ConfigManager2.getInstance();
    // Read once when the class loads, so later setting changes are not seen.
    serverPortraitSwitch = ConfigManager2.getBoolean(true, "server_portrait_switch", false);
  }
}
