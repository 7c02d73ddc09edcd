package app.feed;

import com.google.android.gms.common.api.Status;

/**
 * Something that carries a status.
 */
public interface HasStatus {
  /**
   * Returns the status.
   * @return the status.
   */
  Status getStatus();
}
