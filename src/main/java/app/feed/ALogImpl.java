package app.feed;

import com.ss.android.ugc.playerkit.simapicommon.reporter.IALog;

/** The player kit's log hook; the player asks nothing of it yet. */
public final class ALogImpl implements IALog {
}
