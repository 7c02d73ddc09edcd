/*
 * Reports the device's region signals as one "region_info" analytics event at startup. run gathers
 * two booleans and three region strings into an EventParams map and passes that map to
 * AppLogEventTracker.logMap. type picks the scheduling stage from ImageFlags. The remaining
 * overrides supply a fixed priority, a process mask and the class's simple name as the task name.
 */
package com.ss.android.ugc.aweme.legoImpl;

import app.feed.AppEnvironmentHolder;
import app.feed.EventParams;
import app.feed.AppLogEventTracker;
import app.feed.ImageFlags;
import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.RegionHelper;
import app.feed.TaskDependencies;
import app.feed.TaskType;
import app.feed.CommandDispatcher;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;
import com.ss.android.ugc.aweme.service.impl.I18nManagerServiceImpl;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

public final class ReportRegionInfoTask implements LegoTask {
    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public final TaskType type() {
        // When ImageFlags.isFlag is true the task waits for the app-background stage; otherwise it
        // runs at boot finish.
        if (ImageFlags.isFlag()) {
            return TaskType.APP_BACKGROUND;
        }
        return TaskType.BOOT_FINISH;
    }

    @Override
    public final void run(Context context) {
        boolean isSSAFromAAB;
        EventParams eventParams = new EventParams();
        // Outside a Google Play environment the module check is skipped and the flag is reported
        // as false. Only there does CommandDispatcher.hasModules decide it, from a one-element set
        // of module names.
        if (!AppEnvironmentHolder.isGooglePlay()) {
            isSSAFromAAB = false;
        } else {
            isSSAFromAAB = CommandDispatcher.getInstance().hasModules(new HashSet(Arrays.asList(new String[]{"df_ssa_feature"})));
        }
        eventParams.put("is_ssa_from_aab", Boolean.valueOf(isSSAFromAAB));
        // True when the SIM region is one of RegionHelper.ssaRegions; getSimRegion is called again
        // below for the raw value.
        eventParams.put("is_ssa_from_sim", Boolean.valueOf(RegionHelper.ssaRegions.contains(RegionHelper.getSimRegion())));
        eventParams.put("system_region", RegionHelper.getSystemRegion());
        String region = I18nManagerServiceImpl.createI18nManagerServicebyMonsterPlugin(false).getRegion();
        // TextUtils.isEmpty also returns true for null, so a missing region becomes "" and
        // toUpperCase below cannot hit a null. Locale.ROOT keeps the casing independent of the
        // device language: "id" always becomes "ID", where a Turkish default locale would give a
        // dotted capital I.
        if (TextUtils.isEmpty(region)) {
            region = "";
        }
        eventParams.put("language_region", region.toUpperCase(Locale.ROOT));
        eventParams.put("sim_region", RegionHelper.getSimRegion());
        AppLogEventTracker.logMap("region_info", eventParams.map);
    }

    @Override
    public TaskDependencies getLaunchPolicy() {
        return LegoTaskDefaults.$default$getLaunchPolicy(this);
    }

    @Override
    public int getCoreType() {
        return ProcessType.CPU;
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
    public String getTaskName() {
        return getSimpleTaskName();
    }

    @Override
    public String getSimpleTaskName() {
        return getClass().getSimpleName();
    }
}
