/*
 * Runs once boot has finished: it reports which dynamic modules are registered, then collects
 * service providers, appends them to the dispatcher's registered list and installs every pending
 * module. Module names come from the registry and are resolved through
 * CommandDispatcher.getModule. They are joined into one comma-separated "name_list" that goes to
 * both the event tracker and the monitor. Providers are gathered in a fixed order, several only
 * when a flag, gate or config key is true, and that order also fills in any missing sortOrder.
 * Installation runs last, over allModules minus skipped, after the providers have been registered.
 */
package com.ss.android.ugc.aweme.aab.modules;

import android.content.Context;

import app.feed.AsyncMonitor;
import app.feed.CommandDispatcher;
import app.feed.LayeredConfigManager;
import app.feed.EditSession;
import app.feed.AppLogEventTracker;
import app.feed.CommonMonitorModuleFeatureGate;
import app.feed.LooperLoggingFeatureGate;
import app.feed.InstallTaskStore;
import app.feed.LegoTask;
import app.feed.CollectionReadUtils;
import app.feed.ProcessType;
import app.feed.ServiceProviderG;
import app.feed.ServiceProviderI;
import app.feed.ServiceProviderK;
import app.feed.ServiceProviderL;
import app.feed.ServiceProviderM;
import app.feed.ServiceProviderN;
import app.feed.ServiceProviderO;
import app.feed.ServiceProviderP;
import app.feed.ServiceProviderQ;
import app.feed.ServiceProviderR;
import app.feed.ServiceProviderS;
import app.feed.ServiceProviderT;
import app.feed.ServiceProviderU;
import app.feed.ServiceProviderV;
import app.feed.ServiceProviderW;
import app.feed.SimpleLazyHolderF;
import app.feed.SimpleLazyHolderG;
import app.feed.SimpleLazyHolderH;
import app.feed.SyncAbTestFlagHolder;
import app.feed.TaskType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public final class DFServiceInitTask implements LegoTask {
    public static DFServiceInitTask instance;

    public DFServiceInitTask(byte b) {}

    @Override
    public String getTaskName() {
        return getSimpleTaskName();
    }

    @Override
    public String getSimpleTaskName() {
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
    public final void run(Context context) {
        AppLogEventTracker.onEventV3("first_bootfinish_task_start");
        Set<String> moduleNames = CommandDispatcher.getRegistry().getModuleNames();
        // Linked sets keep the registry order and drop repeats, so two keys that resolve to the
        // same name are listed once.
        LinkedHashSet unnamedModules = new LinkedHashSet();
        LinkedHashSet namedModules = new LinkedHashSet();
        // Modules without a resolvable name are reported by their raw name.
        for (String str : moduleNames) {
            EditSession module = CommandDispatcher.getModule(str);
            // A key with no module behind it, or a module whose name is null, goes to the unnamed
            // set and is reported by its key.
            String name = module != null ? module.getName() : null;
            if (name != null) {
                namedModules.add(name);
            } else {
                unnamedModules.add(str);
            }
        }
        List<String> list = CollectionReadUtils.toList(namedModules);
        try {
            JSONObject json = new JSONObject();
            // Named modules come first, then unnamed keys, with a comma only between entries;
            // named {a, b} and unnamed {x} give "a,b,x", and two empty sets give an empty string.
            StringBuilder sb = new StringBuilder();
            for (String moduleName : list) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(moduleName);
            }
            Iterator it = unnamedModules.iterator();
            while (it.hasNext()) {
                String moduleName = (String) it.next();
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(moduleName);
            }
            json.put("name_list", sb.toString());
            AppLogEventTracker.logEventV3Safe("df_installed_modules", json);
            AsyncMonitor.reportStatus("df_installed_modules", 0, json);
        } catch (Exception ignored) {
        }
        InstallTaskStore.initialize();
        ArrayList providers = new ArrayList();
        providers.add(ServiceProviderW.get());
        if (((Boolean) FeatureFlags.featureA.getValue()).booleanValue()) {
            providers.add(ServiceProviderV.get());
        }
        providers.add(ServiceProviderP.get());
        providers.add(ServiceProviderN.get());
        if (((Boolean) FeatureFlags.featureB.getValue()).booleanValue()) {
            providers.add(ServiceProviderV.get());
        }
        providers.add(ServiceProviderL.get());
        providers.add(ServiceProviderK.get());
        providers.add(ServiceProviderG.get());
        ServiceProviderO.get();
        if (CommonMonitorModuleFeatureGate.isEnabled()) {
            providers.add(ServiceProviderM.get());
        }
        if (((Boolean) FeatureFlags.featureC.getValue()).booleanValue()) {
            providers.add(ServiceProviderV.get());
        }
        if (LooperLoggingFeatureGate.isEnabled()) {
            providers.add(ServiceProviderQ.get());
        }
        LayeredConfigManager.getInstance();
        // The config key is read with a default of false, so when the key is absent this provider
        // is left out.
        if (LayeredConfigManager.getBoolean(true, "creative_bytevc1_df_downlod", false)) {
            providers.add(ServiceProviderI.get());
        }
        if (((Boolean) SimpleLazyHolderF.lazyValue.getValue()).booleanValue()) {
            providers.add(ServiceProviderR.get());
        }
        if (((Boolean) SimpleLazyHolderG.lazyValue.getValue()).booleanValue()) {
            providers.add(ServiceProviderS.get());
        }
        if (((Boolean) SimpleLazyHolderH.lazyValue.getValue()).booleanValue()) {
            providers.add(ServiceProviderU.get());
        }
        if (((Boolean) SyncAbTestFlagHolder.syncEnabled.getValue()).booleanValue()) {
            providers.add(ServiceProviderT.get());
        }
        // Providers are registered before their sort orders are filled in below.
        CommandDispatcher.registered.addAll(providers);
        // Providers without an explicit order take their position in the list.
        Iterator providerIterator = providers.iterator();
        // i is the provider's zero-based position in the list; for example, a third provider whose
        // sortOrder is -1 gets 2, while one with an explicit sortOrder of 0 or more keeps it.
        int i = 0;
        while (providerIterator.hasNext()) {
            int next = i + 1;
            EditSession editSession = (EditSession) providerIterator.next();
            if (editSession.sortOrder < 0 && i >= 0) {
                editSession.sortOrder = i;
            }
            i = next;
        }
        // A linked set keeps the dispatcher's module order and drops duplicates, and removeAll
        // then subtracts the skipped modules before install runs; membership depends on
        // EditSession equality.
        LinkedHashSet<EditSession> pendingModules = new LinkedHashSet<>();
        pendingModules.addAll(CommandDispatcher.allModules);
        pendingModules.removeAll(CommandDispatcher.skipped);
        for (EditSession pending : pendingModules) {
            pending.install();
        }
    }

    @Override
    public final int targetProcess() {
        // The task targets process 1 and is scheduled as a boot-finish task.
        return 1;
    }

    @Override
    public final TaskType type() {
        return TaskType.BOOT_FINISH;
    }
}
