/*
 * Dispatches power-monitor messages by their what code. Codes 2 to 4 report app state, 5 closes a
 * sampling window, may log prf_power_sample_report and starts the next window, and 6 samples
 * battery current. Any Throwable is swallowed, so a failing step only skips the rest of that
 * message.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class PowerSampleHandler extends Handler {
    public PowerSampleHandler(Looper looper) {
        super(looper);
    }

    /* Processes power-monitor messages; any failure is ignored. */
    @Override
    public final void handleMessage(Message msg) {
        try {
            super.handleMessage(msg);
            int what = msg.what;

            if (what == 2 || what == 3) {
                AppStateTracker.reportState();

            } else if (what == 4) {
                // Message 4 refreshes the timeout first, then reports the same way 2 and 3 do.
                AppStateTracker.refreshTimeout();
                AppStateTracker.reportState();

            } else if (what == 5) {
                BatteryCurrentMonitor tracker = AppStateTracker.tracker;
                if (tracker != null) {
                    BatterySample previous = tracker.stats;
                    // The current battery level becomes the closing window's end level; its start
                    // level was stored when the window began.
                    previous.minValue = BatteryMonitor.batteryLevel;

                    SampleResult status = tracker.lastResult;
                    // On the first cycle there is no earlier result, so nothing is reported, but
                    // the code below still runs and schedules the next sample.
                    if (status != null) {
                        // Read CPU module switch.
                        PerformanceModuleFeatureSwitch module = PerformanceModuleManager.getModule(MonitorType.CPU);

                        // If CPU module is enabled, collect CPU data and report it.
                        if (module != null && module.enabled) {
                            status.source.cpuSampler.sample();

                            // Current CPU usage.
                            Number cpuUsage;
                            // With smoothing on, both usage and speed are sent as -1 instead of
                            // sampled values.
                            if (status.smoothEnabled) {
                                cpuUsage = -1;
                            } else {
                                cpuUsage = SampleResult.roundThreeDecimals(status.source.cpuSampler.getUsage());
                            }

                            // Current CPU speed.
                            Number cpuSpeed;
                            if (status.smoothEnabled) {
                                cpuSpeed = -1;
                            } else {
                                CpuSampler sampler = status.source.cpuSampler;
                                // Speed is 0.0 when the sampler's config turns speed off, and it
                                // is rounded to three decimals like usage.
                                cpuSpeed = SampleResult.roundThreeDecimals(sampler.config.get().speedEnabled ? sampler.stats.speed : 0.0);
                            }

                            cpuUsage.toString();

                            JsonBuilder extra = new JsonBuilder();

                            // Increment report index.
                            extra.params.put("report_index", String.valueOf(++SampleResult.idCounter));

                            extra.params.put("cpu_usage", cpuUsage.toString());
                            extra.params.put("cpu_speed", cpuSpeed.toString());

                            extra.params.put("is_background", status.background ? "1" : "0");

                            // Add page and scene information.
                            extra.params.put("activity", status.page);
                            extra.params.put("scene", status.scene);

                            // Add battery state information.
                            extra.params.put("thermal_state", String.valueOf(status.source.getThermalState()));
                            extra.params.put("battery_temperature", String.valueOf(status.source.getBatteryTemperature()));
                            extra.params.put("start_battery_level", String.valueOf(status.stats.maxValue));
                            extra.params.put("end_battery_level", String.valueOf(status.stats.minValue));

                            // 2 when smoothing is on, 1 otherwise.
                            extra.params.put("battery_state", status.smoothEnabled ? "2" : "1");

                            // Average current, only when enough current was collected.
                            if (status.valid) {
                                BatterySample stats = status.stats;
                                // For example, a total of 600 over 3 samples gives "200.0", while
                                // a total of 150 gives "0" however many samples there are. The
                                // count check keeps the division from running with zero samples.
                                extra.put("current",
                                        stats.totalCurrent >= 200.0f && stats.sampleCount > 0 ? String.valueOf(stats.totalCurrent / stats.sampleCount) : "0");
                            }

                            AppLogEventTracker.logEventV3("prf_power_sample_report", extra.toJson());
                        }
                    }

                    // Runs only after the report has read the window's values.
                    tracker.resetStats();

                    PowerMonitorImpl listener = tracker.listener;
                    if (listener != null) {
                        // This snapshot becomes lastResult, which the next code 5 message reports.
                        // Without a listener, the earlier lastResult stays in place.
                        SampleResult input = new SampleResult(tracker.batteryReady, listener, tracker.brand, tracker.model, tracker.reported, tracker.running, tracker.stats);
                        tracker.lastResult = input;
                    }

                    // The current level becomes the start level of the new window.
                    tracker.stats.maxValue = BatteryMonitor.batteryLevel;

                    // Schedule the next sampling cycle.
                    tracker.scheduleSample();
                }

            } else if (what == 6) {
                BatteryCurrentMonitor tracker = AppStateTracker.tracker;
                if (tracker != null) {
                    // Code 6 samples current when a tracker exists; other codes do nothing beyond
                    // the base handler.
                    tracker.sampleBatteryCurrent();
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /* Schedules a message at an absolute time; returns false if sending fails. */
    @Override
    public final boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        // A Throwable while sending is turned into false, so callers see a failed send instead of
        // an exception.
        try {
            return super.sendMessageAtTime(msg, uptimeMillis);
        } catch (Throwable ignored) {
            return false;
        }
    }
}
