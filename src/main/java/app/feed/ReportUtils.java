/*
 * Helpers for the report path. applyGuard decides whether an event gets the "analyze" tag and
 * posts a NetworkReportTask when the event has any tag. putIfPresent filters values before they
 * enter a report map.
 */
package app.feed;

import com.bytedance.helios.network.NetworkComponent;

import java.util.Collection;
import java.util.Map;

public final class ReportUtils {

    public static void applyGuard(EventProvider event, String type) {
        BaseEvent baseEvent = event.getEvent();

        // This branch runs only when type equals "guard" and its hash matches the case label; any
        // other type goes straight to the posting check.
        switch (type.hashCode()) {
            case 98705061:
                if (type.equals("guard")) {
                    boolean shouldSample = baseEvent.sampleModel.enabled;
                    // A sampled NetworkApiEvent also needs a draw at allowApiSampleRate; without
                    // settings that rate is 0.0, so the event is not tagged.
                    if (event instanceof NetworkApiEvent && baseEvent.handleResult.sampled) {
                        SettingsModel settingsModel2 = NetworkComponent.settings;

                        NetworkConfig networkConfig = settingsModel2 == null ? null : settingsModel2.networkConfig;
                        double d2 = networkConfig != null ? networkConfig.allowApiSampleRate : 0.0;
                        boolean shouldSample2 = SampleDecider.shouldSample(d2);
                        shouldSample = shouldSample && shouldSample2;
                    }

                    if (shouldSample) {
                        baseEvent.reportTags.add("analyze");
                    }
                }
        }

        // The report is posted to the main handler rather than run inline, and only if the event
        // has some tag, whatever added it.
        if (!baseEvent.reportTags.isEmpty()) {
            MainHandler.init();
            MainHandler.handler.post(new NetworkReportTask(event));
        }
    }

    public static void putIfPresent(String key, Object value, Map<String, Object> target) {
        // Skips null, Integer 0 and -1, the strings "[]" and "{}", strings TextChecks reports as
        // empty, and empty collections or maps.
        if (value == null || value.equals(0) || value.equals(-1) || value.equals("[]") || value.equals("{}") || ((value instanceof String) && TextChecks.isStringEmpty((CharSequence) value)) || ((value instanceof Collection) && ((Collection<?>) value).isEmpty()) || ((value instanceof Map) && ((Map<?, ?>) value).isEmpty())) {
            return;
        }

        SettingsModel settingsModel = NetworkComponent.settings;

        // Keys in the settings' reportBlockList are never stored; with no settings or no list,
        // nothing is blocked.
        boolean boolean1 = settingsModel != null && ((settingsModel.networkConfig != null)) && settingsModel.networkConfig.reportBlockList != null && settingsModel.networkConfig.reportBlockList.contains(key);

        if (!boolean1) {
            target.put(key, value);
        }
    }

}
