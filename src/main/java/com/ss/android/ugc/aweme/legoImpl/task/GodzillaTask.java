/*
 * Starts the Godzilla monitoring manager at startup from the Application given to the constructor.
 * run() adds a fixed set of modules to a builder, plus two more that depend on the API level, a
 * startup flag and process bitness. It builds a manager from the builder, installs it as the
 * global instance and starts it at IMMEDIATE timing. It then registers an init listener and starts
 * the manager again at REGISTER_EXCEPTION timing. The whole setup sits between start and end calls
 * that use one key.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.ApplicationAwareModule;
import app.feed.ApplicationBoundModule;
import app.feed.PlayerStartupSettings;
import app.feed.DefaultGodzillaModule;
import app.feed.GodzillaAppModule;
import app.feed.GodzillaBatteryModule;
import app.feed.GodzillaBuilder;
import app.feed.GodzillaCrashModule;
import app.feed.GodzillaDeviceModule;
import app.feed.GodzillaEnabledFlag;
import app.feed.GodzillaInitListener;
import app.feed.GodzillaLogModule;
import app.feed.GodzillaManager;
import app.feed.GodzillaMemoryModule;
import app.feed.GodzillaNetworkModule;
import app.feed.GodzillaPerfModule;
import app.feed.GodzillaPowerModule;
import app.feed.GodzillaRegistry;
import app.feed.GodzillaSensorModule;
import app.feed.GodzillaStorageModule;
import app.feed.GodzillaThreadModule;
import app.feed.GodzillaTiming;
import app.feed.LegacySdkGodzillaModule;
import app.feed.LegoTask;
import app.feed.Non64BitGodzillaModule;
import app.feed.ProcessType;
import app.feed.ServiceHolder;
import app.feed.TaskType;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public final class GodzillaTask implements LegoTask {
    /**
     * Set by the constructor. The builder and the application-aware modules use this field, not
     * the context passed to run().
     */
    public Application application;

    public GodzillaTask(Application application) {
        this.application = application;
    }

    @Override
    public String getTaskKey() {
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
    public final TaskType type() {
        return TaskType.BACKGROUND;
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public final void run(Context context) {
        // Start and end use the same key around the whole setup; the end call is reached only if
        // nothing above it throws.
        ServiceHolder.instance.start("method_init_godzilla", false);
        Application application = this.application;
        GodzillaBuilder builder = new GodzillaBuilder(application);
        // The legacy module is added only on API 27 and below.
        if (Build.VERSION.SDK_INT <= 27) {
            builder.add(new LegacySdkGodzillaModule());
        }
        builder.add(new GodzillaBatteryModule());
        builder.add(new GodzillaAppModule());
        builder.add(new GodzillaDeviceModule());
        builder.add(new GodzillaNetworkModule());
        builder.add(new GodzillaStorageModule());
        builder.add(new GodzillaLogModule());
        builder.add(new GodzillaCrashModule());
        builder.add(new GodzillaPerfModule());
        builder.add(new GodzillaMemoryModule());
        builder.add(new GodzillaPowerModule());
        builder.add(new GodzillaSensorModule());
        builder.add(new GodzillaThreadModule());
        builder.add(new ApplicationAwareModule(application));
        builder.add(new ApplicationBoundModule(application));
        builder.add(new DefaultGodzillaModule());
        // Added when the startup flag is false, on API below 23, or on API 23 and up when the
        // process is not 64-bit. Process.is64Bit exists only from API 23, and the short-circuit
        // keeps it from being called earlier.
        if (!((Boolean) PlayerStartupSettings.flag.getValue()) || Build.VERSION.SDK_INT < 23
                || (Build.VERSION.SDK_INT >= 23 && !android.os.Process.is64Bit())) {
            builder.add(new Non64BitGodzillaModule());
        }

        // The manager is built from the builder's app and modules and installed as the global
        // instance before it is started.
        GodzillaManager manager = new GodzillaManager(builder.app, builder.modules, (byte) 0);
        GodzillaManager.setInstance(manager).start(GodzillaTiming.IMMEDIATE);
        // The flag is set true just before the check below, so the REGISTER_EXCEPTION start comes
        // after the IMMEDIATE one and after the init listener is registered.
        GodzillaEnabledFlag.enabled = true;

        GodzillaRegistry.register(new GodzillaInitListener());

        if (GodzillaEnabledFlag.enabled) {
            if (GodzillaManager.instance == null) {
                throw new RuntimeException("");
            }

            GodzillaManager.instance.start(GodzillaTiming.REGISTER_EXCEPTION);
        }

        ServiceHolder.instance.end("method_init_godzilla", false);
    }
}
