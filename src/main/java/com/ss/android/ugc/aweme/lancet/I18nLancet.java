/*
 * Holds a startup task that marks AppLog's active user as manually invoked and then reports it,
 * plus two helpers: one packs the app's version name into an integer, and one fills a JSON key
 * only when it is absent or null.
 */
package com.ss.android.ugc.aweme.lancet;

import app.feed.PlayerKitAppContext;
import app.feed.TaskType;
import app.feed.ProcessType;
import app.feed.TaskDependencies;

import android.content.Context;

import com.ss.android.common.applog.AppLog;
import app.feed.LegoTask;

import org.json.JSONException;
import org.json.JSONObject;

public final class I18nLancet {

    public static class AmeActivityResumeRun implements LegoTask {

        @Override
        public TaskDependencies getTaskPolicy() {
            return LegoTask.$default$getTaskPolicy(this);
        }

        @Override
        public String getTaskId() {
            return getTaskName();
        }

        @Override
        public String getTaskName() {
            return getClass().getSimpleName();
        }

        @Override
        public int getProcessType() {
            return ProcessType.CPU;
        }

        @Override
        public int targetProcess() {
            return 1048575;
        }

        @Override
        public int getPriorityLevel() {
            return 3;
        }

        @Override
        public void run(Context context) {
            Context application = PlayerKitAppContext.application;
            // The flag is set before activeUserInvokeInternal runs, so the call already sees the
            // manual mark.
            AppLog.sHasManualInvokeActiveUser = true;
            AppLog.activeUserInvokeInternal(application.getApplicationContext());
        }

        @Override
        public TaskType type() {
            return TaskType.MAIN;
        }
    }

    // Packs the dotted version parts into one number, two decimal digits per part;
    // stops at the first part that is not a number
    public static int parseVersionCode() {
        String[] split;
        try {
            split = PlayerKitAppContext.versionInfo.versionName.split("\\.");
        } catch (Throwable unused) {
            // Any failure reading the version name, such as missing version info, yields 0.
            return 0;
        }
        int i = 0;
        try {
            for (String str : split) {
                // Worked example: "1.2.3" gives ((1*100)+2)*100+3 = 10203. A part above 99 spills
                // into the next one, so "1.100" and "2.0" both give 200, and five or more parts
                // can overflow int.
                i = (i * 100) + Integer.valueOf(str).intValue();
            }
        } catch (Throwable unused) {
            // Returns the value packed so far, so "1.2-beta" gives 1.
            return i;
        }
        return i;
    }

    public static void putIfNull(JSONObject object, String key, String value) {
        // isNull is true for a missing key or a JSON null, so an existing non-null value is kept.
        if (object.isNull(key)) {
            try {
                object.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
