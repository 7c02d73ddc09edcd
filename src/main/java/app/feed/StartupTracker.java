/*
 * A lazily created singleton collects timestamps and per-stage durations from network-stack
 * startup and turns them into one JSON report. Most start/end pairs default to -1, so putDuration
 * can report -1 for stages that were never measured. StageStats maps add named sub-durations under
 * "details". buildReport also pulls QUIC library-load and engine timings from QuicManager when its
 * engine has a callback adapter. JSON errors are swallowed, and buildReport returns whatever it
 * had filled before the error.
 */
package app.feed;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StartupTracker {
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built object.
     */
    public static volatile StartupTracker instance = null;
    public final StageStats asyncInitStats = new StageStats();
    public final StageStats ttnetInitStats = new StageStats();
    public long cookieEnd = -1;
    public long cookieStart = -1;
    public final StageStats quicClientStats = new StageStats();
    public long fallback = -1;
    public long loadSpEnd = -1;
    public long loadSpStart = -1;
    public int initMode = InitMode.NONE;
    public boolean isMainProcess = true;
    public long firstTncStart = -1;
    public long firstTncEnd = -1;
    public long ok3Start = -1;
    public long ok3End = -1;
    /**
     * ttnetStart and ttnetEnd default to 0, not -1, so if they are never set putDuration reports 0
     * for init_ttnet.
     */
    public long ttnetStart;
    public long ttnetEnd;
    public long ttokEnd = -1;
    public long ttokStart = -1;

    public StartupTracker() {
    }

    public static StartupTracker getInstance() {
        if (instance == null) {
            synchronized (StartupTracker.class) {
                if (instance == null) {
                    instance = new StartupTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Writes each value under its own name, not under the map key, and skips null values, empty
     * names and negative durations. A duplicate name overwrites the earlier one, and a
     * JSONException skips the remaining entries.
     */
    public static void putStats(Map<String, NamedDuration> map, JSONObject jSONObject) {
        if (map != null && !map.isEmpty()) {
            try {
                for (Map.Entry<String, NamedDuration> next : map.entrySet()) {
                    NamedDuration namedDuration = next.getValue();
                    if (namedDuration != null && !TextUtils.isEmpty(namedDuration.name) && namedDuration.durationMs >= 0) {
                        jSONObject.put(namedDuration.name, namedDuration.durationMs);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Nests the putStats output under key str; nothing is added for an empty map or key, but an
     * empty object is added if every entry was skipped.
     */
    public static void putNamedStats(Map<String, NamedDuration> map, JSONObject jSONObject, String str) {
        if (map != null && !map.isEmpty() && !TextUtils.isEmpty(str)) {
            try {
                JSONObject jSONObject2 = new JSONObject();
                putStats(map, jSONObject2);
                jSONObject.put(str, jSONObject2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void putDuration(JSONObject jSONObject, String str, long j, long j2) {
        try {
            // Both ends -1, or a start after the end, yields -1; for example, start 100 and end
            // 250 give 150, while start 300 and end 250 give -1.
            if ((j == -1 && j2 == -1) || j > j2) {
                jSONObject.put(str, -1);
            } else {
                jSONObject.put(str, j2 - j);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * ttokStats, ttokAsyncStats and ok3Json must be non-null, since they are used without checks;
     * only abJson may be null.
     */
    public final JSONObject buildReport(StageStats ttokStats, StageStats ttokAsyncStats, JSONObject abJson, JSONObject ok3Json) {
        JSONObject report = new JSONObject();
        try {
            report.put("is_main_process", this.isMainProcess);
            report.put("fallback", this.fallback);
            if (abJson != null) {
                report.put("ab_test", abJson);
            }
            if (ok3Json.length() > 0) {
                report.put("await_ok3", ok3Json);
            }
            JSONObject time = new JSONObject();
            time.put("ttnet_start", this.ttnetStart);
            time.put("ttnet_end", this.ttnetEnd);
            time.put("ttok_start", this.ttokStart);
            time.put("ttok_end", this.ttokEnd);
            time.put("ok3_start", this.ok3Start);
            time.put("ok3_end", this.ok3End);
            time.put("loadsp_start", this.loadSpStart);
            time.put("loadsp_end", this.loadSpEnd);
            time.put("cookie_start", this.cookieStart);
            time.put("cookie_end", this.cookieEnd);
            time.put("first_tnc_start", this.firstTncStart);
            time.put("first_tnc_end", this.firstTncEnd);
            report.put("ttnet_timestamp", time);
            JSONObject durationReport = new JSONObject();
            putDuration(durationReport, "init_ttnet", this.ttnetStart, this.ttnetEnd);
            putDuration(durationReport, "init_ttok", this.ttokStart, this.ttokEnd);
            putDuration(durationReport, "init_ok3", this.ok3Start, this.ok3End);
            putDuration(durationReport, "init_cookie", this.cookieStart, this.cookieEnd);
            putDuration(durationReport, "load_sp", this.loadSpStart, this.loadSpEnd);
            putDuration(durationReport, "first_tnc", this.firstTncStart, this.firstTncEnd);
            JSONObject detailReport = new JSONObject();
            putNamedStats(this.ttnetInitStats.durations, detailReport, "init_ttnet");
            putNamedStats(this.asyncInitStats.durations, detailReport, "init_async");
            JSONObject ttokReport = new JSONObject();
            // Both ttok maps fill one object, so a name present in both keeps the async value.
            putStats(ttokStats.durations, ttokReport);
            putStats(ttokAsyncStats.durations, ttokReport);
            detailReport.put("init_ttok", ttokReport);
            JSONObject quicReport = new JSONObject();
            putStats(this.quicClientStats.durations, quicReport);
            QuicManager mgr = QuicManager.getInstance();
            // QUIC timings are added only when an engine and its callback adapter exist.
            QuicCallback cb = mgr.engine != null ? mgr.engine.callbackAdapter : null;
            if (cb != null) {
                putDuration(quicReport, "load_so", cb.loadSoStart, cb.loadSoEnd);
                putDuration(quicReport, "create_eng", cb.createEngStart, cb.createEngEnd);
                putDuration(quicReport, "start_eng", cb.startEngStart, cb.startEngEnd);
            }
            detailReport.put("quic_client", quicReport);
            // The details object sits inside ttnet_duration, not at the top level of the report.
            durationReport.put("details", detailReport);
            report.put("ttnet_duration", durationReport);
            return report;
        } catch (JSONException e) {
            return report;
        }
    }
}
