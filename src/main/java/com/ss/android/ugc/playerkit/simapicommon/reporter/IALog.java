package com.ss.android.ugc.playerkit.simapicommon.reporter;

/**
 * The app log the player kit writes to.
 */
public interface IALog {
}
