package app.feed;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment pages a rigger host registers: one record for each page, in registration order.
 * entries, records and panels are the same list.
 */
public class PanelList {
    public final List<FragmentRecord> records = new ArrayList<>();
    public final List<FragmentRecord> entries = records;
    public final List<FragmentRecord> panels = records;
    /** The container the host's pages go in; null until the host names one. */
    public Integer containerId;
    /**
     * Whether the last page stays: popping it closes the host instead (a creation activity whose one page is
     * left closes on back, as CreationActivity.onBackPressed expects, rather than hiding the page).
     */
    public boolean keepRoot = true;

    public PanelList() {
    }

    /** The argument is not read. */
    public PanelList(int unused) {
    }
}
