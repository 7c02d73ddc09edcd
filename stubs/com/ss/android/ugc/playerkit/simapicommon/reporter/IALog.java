// Stand-in for the outside player kit: the logger the app provides.
package com.ss.android.ugc.playerkit.simapicommon.reporter;

public interface IALog {
}
