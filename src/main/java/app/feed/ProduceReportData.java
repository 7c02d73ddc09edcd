/*
 * Mutable record of four production counters, each starting at -1, the same value the reporter
 * sends for a missing record. Value-based equals, hashCode and toString all come from one ordered
 * array.
 */
package app.feed;

import java.util.Objects;

public final class ProduceReportData {
    public int targetCount = -1;
    public int successCount = -1;
    public int finalCount = -1;
    public int produceCode = -1;

    /**
     * The byte argument is ignored.
     */
    public ProduceReportData(byte unused) {}

    /**
     * The order is target, success, final, code, and equals, hashCode and toString all depend on
     * it.
     */
    private Object[] getFieldValues() {
        Object[] values = new Object[4];
        values[0] = Integer.valueOf(this.targetCount);
        values[1] = Integer.valueOf(this.successCount);
        values[2] = Integer.valueOf(this.finalCount);
        values[3] = Integer.valueOf(this.produceCode);
        return values;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result;
        if (this == object) {
            result = true;
        } else if ((object instanceof ProduceReportData)) {
            ProduceReportData other = (ProduceReportData) object;
            Object[] otherFields = other.getFieldValues();
            Object[] myFields = getFieldValues();
            result = FormatUtils.arrayEquals(otherFields, myFields);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        Object[] fields = getFieldValues();
        // The array is passed directly, so this is Arrays.hashCode of the four boxed counters.
        return Objects.hash(fields);
    }

    @Override
    public final String toString() {
        Object[] fields = getFieldValues();
        return FormatUtils.format2(
                "OfflineModeMobHelper$ReportDataOfProduce:%s,%s,%s,%s", fields);
    }
}
