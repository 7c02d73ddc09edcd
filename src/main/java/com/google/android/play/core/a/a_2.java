/*
 * Holds one snapshot of update state as read-only fields: availability, install status, priority,
 * byte counts and four pending intents. The mutable flag LC records whether an update flow has
 * already been launched from this snapshot. L(d) picks the intent to launch from the requested
 * update type, and L() checks that choice for the default options.
 */
package com.google.android.play.core.a;

import android.app.PendingIntent;

/**
 * Encapsulates metadata of in-app update config and state.
 */
public final class a_2 {
  public final int L;
  public final int LB;
  public final int LBL;
  public final long LCC;
  public final long LCCII;
  public final PendingIntent LCI;
  public final PendingIntent LD;
  public final PendingIntent LF;
  public final PendingIntent LFF;

  /**
   * Set to true by k.L(a_2, Activity) just before it launches, so one snapshot starts a flow at
   * most once.
   */
  public boolean LC;

  public a_2(
      int updateAvailability,
      int installStatus,
      int updatePriority,
      long bytesDownloaded,
      long totalBytesToDownload,
      PendingIntent immediateUpdateIntent,
      PendingIntent flexibleUpdateIntent,
      PendingIntent assetPackDeletionIntent,
      PendingIntent fallbackIntent) {
    this.L = updateAvailability;
    this.LB = installStatus;
    this.LBL = updatePriority;
    this.LCC = bytesDownloaded;
    this.LCCII = totalBytesToDownload;
    this.LCI = immediateUpdateIntent;
    this.LD = flexibleUpdateIntent;
    this.LF = assetPackDeletionIntent;
    this.LFF = fallbackIntent;
  }

  public final boolean L() {
    // The options built here always have type 0, so this is true only when the flexible intent LD
    // is non-null.
    return L(d.LB().LB()) != null;
  }

  // Update type 0 uses the flexible intent, type 1 the immediate one.
  public final PendingIntent L(d appUpdateOptions) {
    if (appUpdateOptions.L() == 0) {
      return this.LD != null ? this.LD : null;
    } else if (appUpdateOptions.L() == 1) {
      return this.LCI != null ? this.LCI : null;
    } else {
      // Any type other than 0 or 1 has no intent, so callers treat it as not allowed.
      return null;
    }
  }
}
