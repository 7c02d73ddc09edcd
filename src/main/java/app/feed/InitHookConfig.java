/*
 * A config value whose equality, hash and text form all come from one array of enabled and a
 * constant false, built fresh on each call, so the three stay consistent with each other.
 */
package app.feed;

import java.util.Objects;

public final class InitHookConfig
          implements ActivityConfig {

  public boolean enabled = true;


  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof InitHookConfig)) {
      return false;
    }
    return FormatUtils.arrayEquals(((InitHookConfig) object).
            getData(), getData());
  }

  @Override
  public final int hashCode() {
    return Objects.hash(getData());
  }

  @Override
  public final String toString() {
    return FormatUtils.format2("InitHookConfig:%s,%s",
            getData());
  }


  private Object[] getData() {
    // The second element is always false, so only enabled can make two instances' arrays differ.
    return new Object[]{this.enabled, false};
  }
}
