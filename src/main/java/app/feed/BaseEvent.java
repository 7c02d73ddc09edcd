/*
 * Mutable record of one monitored event: header, settings and SDK versions, sampling model, tag
 * sets, extra maps, pending items, operation history and handling result. Guard and report code
 * read these fields and add to them in place, for example adding "analyze" to reportTags.
 * NetworkApiEvent.withHeader builds a new instance that shares some of these objects with its
 * source.
 */
package app.feed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class BaseEvent {

    public EventHeader header;

    public String settingsVersion;

    public DefaultSampleRateModel sampleModel;

    public Map<String, Object> extraInfo;

    public Set<String> monitorScenes;

    /**
     * If this set is non-empty after guarding, a report is posted; its entries are reported as
     * report_tags.
     */
    public Set<String> reportTags;

    public Map<String, Object> logExtra;

    public List<Object> pendingList;

    /**
     * Only entries whose pairs are non-empty reach the report's operate_history.
     */
    public List<OperateHistory> operateHistory;

    public HandleResult handleResult;

    public String sdkVersion;

    public BaseEvent(EventHeader header, String settingsVersion, DefaultSampleRateModel sampleModel, Map<String, Object> extraInfo, Set<String> monitorScenes, Set<String> reportTags, Map<String, Object> logExtra, List<Object> pendingList, List<OperateHistory> operateHistory, HandleResult handleResult, String sdkVersion) {
        this.header = header;
        this.settingsVersion = settingsVersion;
        this.sampleModel = sampleModel;
        this.extraInfo = extraInfo;
        this.monitorScenes = monitorScenes;
        this.reportTags = reportTags;
        this.logExtra = logExtra;
        this.pendingList = pendingList;
        this.operateHistory = operateHistory;
        this.handleResult = handleResult;
        this.sdkVersion = sdkVersion;
    }

    public BaseEvent() {
        // Builds fresh mutable collections and a zeroed HandleResult so callers can add tags and
        // history without null checks; the header is built from 0, "" and nulls.
        this(new EventHeader(0, "", null, null, null, null), "", new DefaultSampleRateModel(), new LinkedHashMap<>(), new LinkedHashSet<>(), new LinkedHashSet<>(), new LinkedHashMap<>(), new ArrayList<>(), new ArrayList<>(), new HandleResult((byte) 0), "4.5.0-rc.6-lite");
    }

    private final Object[] fieldValues() {
        // Eleven values in declaration order; equals, hashCode and the eleven %s slots in toString
        // all depend on this order and count.
        return new Object[] { header, settingsVersion, sampleModel, extraInfo, monitorScenes, reportTags, logExtra, pendingList, operateHistory, handleResult, sdkVersion };
    }

    public final boolean equals(Object other) {
        return this == other || (other instanceof BaseEvent) && FormatUtils.arrayEquals(((BaseEvent) other).fieldValues(), fieldValues());
    }

    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    public final String toString() {
        return FormatUtils.format("BaseEvent:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", fieldValues());
    }

}
