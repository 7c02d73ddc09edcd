package app.feed;

/**
 * Plain stand-in for the crash SDK's ANR info parser: it keeps the system's ANR text as read, but
 * the parser of its sections (tag, reason, CPU tables, load) belongs to the crash SDK and is not
 * here, so parse() leaves every parsed field absent.
 */
public final class AnrInfo {
    /** The ANR text as the system wrote it. */
    public final String text;
    /** Whether the text comes from an ANR (false when it came from outside). */
    public final boolean isFromAnr;

    public String tag;
    public String reason;
    public String detail;
    public String processName;
    public boolean isCurrentProcess;
    /** The three load averages; absent until parsed. */
    public final String[] loads = new String[3];
    /** Offsets in text of the section holding the "Load: " line. */
    public int loadStart;
    public int loadEnd;
    public CpuUsage processCpu;
    public CpuUsage otherCpu;
    public CpuUsage systemCpu;

    public AnrInfo(String text, boolean isFromAnr) {
        this.text = text;
        this.isFromAnr = isFromAnr;
    }

    /** Parsing is the crash SDK's: nothing is filled in here. */
    public void parse() {
    }
}
