/*
 * Turns a TimestampRecord of stage start and end times into per-stage durations, all computed once
 * in the constructor, and renders them as one log line. Each missing timestamp counts as 0 through
 * TimestampRecord.toMillis. A stage with only one side recorded therefore yields the raw remaining
 * value, which can be negative.
 */
package app.feed;

public final class HybridRenderTimingStats {
    public long componentEnd2PrepareTemplateStart;
    public long customInitCost;
    public long init2StartRender;
    public long prepareComponentCost;
    public long prepareExtraInfoCost;
    public long prepareFontCost;
    public long prepareGlobalPropsCost;
    public long prepareInitDataCost;
    public long prepareJSBCost;
    public long prepareTemplateCost;
    public long preparePluginExecuteCost;
    public long renderCost;
    public long sparkContainerCost;
    public long total;
    public long lynxCost;
    public long lynxViewInitCost;

    public HybridRenderTimingStats(TimestampRecord record) {
        // Worked example: startTime 100, renderStart 250 and renderEnd 400 give total 300,
        // init2StartRender 150 and renderCost 150.
        this.total = TimestampRecord.toMillis(record.renderEnd) - TimestampRecord.toMillis(record.startTime);
        this.init2StartRender = TimestampRecord.toMillis(record.renderStart) - TimestampRecord.toMillis(record.startTime);
        this.renderCost = TimestampRecord.toMillis(record.renderEnd) - TimestampRecord.toMillis(record.renderStart);
        this.prepareTemplateCost = TimestampRecord.toMillis(record.templateEnd) - TimestampRecord.toMillis(record.templateStart);
        this.prepareJSBCost = TimestampRecord.toMillis(record.jsbEnd) - TimestampRecord.toMillis(record.jsbStart);
        this.preparePluginExecuteCost = TimestampRecord.toMillis(record.pluginEnd) - TimestampRecord.toMillis(record.pluginStart);
        this.prepareFontCost = TimestampRecord.toMillis(record.fontEnd) - TimestampRecord.toMillis(record.fontStart);
        this.lynxViewInitCost = TimestampRecord.toMillis(record.lynxViewInitEnd) - TimestampRecord.toMillis(record.lynxViewInitStart);
        // Derived from two fields assigned above, so it must stay after both assignments;
        // lynxViewInitCost 30 plus renderCost 150 gives 180.
        this.lynxCost = this.lynxViewInitCost + this.renderCost;
        this.prepareInitDataCost = TimestampRecord.toMillis(record.initDataEnd) - TimestampRecord.toMillis(record.initDataStart);
        this.prepareComponentCost = TimestampRecord.toMillis(record.componentEnd) - TimestampRecord.toMillis(record.componentStart);
        this.prepareGlobalPropsCost = TimestampRecord.toMillis(record.globalPropsEnd) - TimestampRecord.toMillis(record.globalPropsStart);
        // Gap between finishing components and starting the template, measured from end to start,
        // so it is negative if template preparation began first.
        this.componentEnd2PrepareTemplateStart = TimestampRecord.toMillis(record.templateStart) - TimestampRecord.toMillis(record.componentEnd);
        long init2Render = TimestampRecord.toMillis(record.renderStart) - TimestampRecord.toMillis(record.startTime);
        // Container overhead is the start-to-render span minus view init and the
        // component-to-template gap, for example 150 − 30 − 20 = 100. It reads lynxViewInitCost
        // and componentEnd2PrepareTemplateStart, so those assignments must come before it.
        this.sparkContainerCost = init2Render - this.lynxViewInitCost - this.componentEnd2PrepareTemplateStart;
        this.prepareExtraInfoCost = TimestampRecord.toMillis(record.extraInfoEnd) - TimestampRecord.toMillis(record.extraInfoStart);
        this.customInitCost = TimestampRecord.toMillis(record.customInitEnd) - TimestampRecord.toMillis(record.customInitStart);
    }

    @Override
    public final String toString() {
        // The label prepareComponentEnd2PrepareTemplateStart differs from the field name
        // componentEnd2PrepareTemplateStart. Anything that parses this text depends on the labels,
        // not on the field names.
        return "total = " + this.total + " , init2StartRender = " + this.init2StartRender + ", renderCost = " + this.renderCost + ", prepareTemplateCost = " + this.prepareTemplateCost + ", prepareJSBCost = " + this.prepareJSBCost + ", preparePluginExecuteCost = " + this.preparePluginExecuteCost + ", prepareFontCost = " + this.prepareFontCost + ", sparkContainerCost = " + this.sparkContainerCost + ", lynxCost = " + this.lynxCost + ", lynxViewInitCost = " + this.lynxViewInitCost + ", prepareInitDataCost = " + this.prepareInitDataCost + ", prepareComponentCost = " + this.prepareComponentCost + ", prepareGlobalPropsCost = " + this.prepareGlobalPropsCost + ", prepareComponentEnd2PrepareTemplateStart = " + this.componentEnd2PrepareTemplateStart + ", customInitCost = " + this.customInitCost + ", prepareExtraInfoCost = " + this.prepareExtraInfoCost;
    }
}
