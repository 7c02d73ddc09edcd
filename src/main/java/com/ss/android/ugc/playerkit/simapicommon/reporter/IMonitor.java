package com.ss.android.ugc.playerkit.simapicommon.reporter;

/**
 * The monitor the player kit reports its metrics to.
 */
public interface IMonitor {
}
