/*
 * Background task that fetches data-saver frequency-control rules from the server. On a successful
 * response it caches the raw JSON and a success flag in the data_saver_keva Keva repository.
 * execute blocks the calling thread until the request finishes. The metadata methods (sparse
 * schedule, priority 3) describe how the task is scheduled, not what it stores.
 */
package app.feed;

import android.content.Context;

import com.bytedance.keva.KevaImpl;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import com.ss.android.ugc.aweme.masklayer.datasaver.frequencycontrol.DataSaverFrequencyControlRules;

import java.util.Objects;

public final class DataSaverRulesTask implements ChainedTask {

    public static DataSaverFrequencyControlRules rules;

    @Override
    public final LegoTaskType getSchedule() {
        return LegoTaskType.SPARSE;
    }

    @Override
    public final void execute() {
        TaskExecutor<JsonObject> task = DataSaverApiHolder.createApi().fetchDataSaverFrequencyControlRules();
        if (task != null) {
            try {
                // An interrupt while waiting surfaces as a RuntimeException wrapping it, so the
                // task ends without storing anything.
                task.waitForCompletion();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            if (task.isCompleted()) {
                JsonObject response = task.getResult();
                if (response != null) {
                    JsonElement statusMsg = response.get("status_msg");
                    // A response without status_msg throws NullPointerException here instead of
                    // being skipped.
                    Objects.requireNonNull(statusMsg, "");
                    if (StringUtils.equalsNullable(statusMsg.getAsString(), "success", true)) {
                        // Both keys are written only on a success status, and the whole response
                        // object is stored as its JSON text. A failed, incomplete or empty
                        // response leaves any earlier cached values in place.
                        String responseText = response.toString();
                        KevaImpl.getRepo("data_saver_keva", 0).storeString("key_frequency_response_name", responseText);
                        KevaImpl.getRepo("data_saver_keva", 0).storeBoolean("key_frequency_response_success_name", true);
                    }
                }
            }
        }
    }

    @Override
    public String getName() {
        return getClassName();
    }

    @Override
    public String getClassName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getProcessType() {
        return ProcessType.CPU$4965dfdc;
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public void run(Context context) {
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }
}
