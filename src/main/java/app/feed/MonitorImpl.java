package app.feed;

import com.ss.android.ugc.playerkit.simapicommon.reporter.IMonitor;

/**
 * The player kit's default monitor; subclasses add what they report.
 */
public class MonitorImpl implements IMonitor {
}
