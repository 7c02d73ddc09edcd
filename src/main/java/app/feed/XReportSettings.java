/*
 * Settings holder for key xreport_applog_sample. The flag and rate are lazy values built in the
 * static block from ConstantArrayLookup entries 184 and 183, beside a default map of rates.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

import java.util.Map;

@SettingsKey(L = "xreport_applog_sample")
public final class XReportSettings {
    public static final LazyValue appLogSampleFlag;
    public static final LazyValue appLogSampleRate;
    public static final Map<String, Double> sampleRates = SampleRateDefaults.RATES;

    static {
        appLogSampleFlag = LazyFactory.create(ConstantArrayLookup.getValue(184));
        appLogSampleRate = LazyFactory.create(ConstantArrayLookup.getValue(183));
    }
}
