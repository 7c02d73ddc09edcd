/*
 * Holds host allow and block lists plus timeout, retry and on/off settings; it starts disabled,
 * with a 600-second timeout and no retries.
 */
package app.feed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ConnectionConfig {
  public final CopyOnWriteArrayList<String> allowedHosts = new CopyOnWriteArrayList<>();
  public final CopyOnWriteArrayList<String> blockedHosts = new CopyOnWriteArrayList<>();
  public int timeoutSeconds = 600;
  public int retryCount = 0;
  public boolean enabled = false;
}
