// Stand-in for the outside player kit: the monitor the app provides.
package com.ss.android.ugc.playerkit.simapicommon.reporter;

public interface IMonitor {
}
