/*
 * Collects feature modules into one ordered set, then copies each module's commands into
 * CommandDispatcher.commands. In the main process the collection runs as a task on a pool
 * executor, and a continuation follows on the immediate executor. In any other process it runs
 * inline, and an activity reference is then registered with DeferredInitializer. The LinkedHashSet
 * keeps modules in insertion order and ignores a module added a second time.
 */
package app.feed;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;

public final class AppInitializer {
    public static final Set<EditSession> modules = new LinkedHashSet();

    public static void initModules() {
        if (MainProcessChecker.isMainProcess()) {
            TaskExecutor<Unit> task = TaskExecutor.submit(InitCallable.INSTANCE, ThreadPools.getExecutor(), null);
            task.continueWith(ResetContinuation.INSTANCE, TaskExecutor.IMMEDIATE_EXECUTOR, null);
        } else {
            registerModules();
            DeferredInitializer.registerActivityRef();
        }
    }

    public static void registerModules() {
        Set<EditSession> set = modules;
        set.add(LocaleContextWrapperProvider.getService());
        set.add(ServiceProviderG.get());
        set.add(ServiceProviderN.get());
        // Added only when the integer setting equals exactly 1; any other value leaves this module
        // out.
        if (((Number) IntSettingHolder.value.getValue()).intValue() == 1) {
            set.add(ServiceProviderV.get());
        }

        set.add(ServiceProviderL.get());
        // Only initialized here, not registered as a module.
        ServiceProviderO.get();
        set.add(ServiceProviderP.get());
        set.add(ServiceProviderK.get());

        set.add(ServiceProviderI.get());
        set.add(ModuleProviderLm.moduleInfo.getValue());
        set.add(ServiceProviderW.get());
        set.add(ModuleProviderLk.moduleInfo.getValue());

        // Both modules in this block depend on the common monitor gate, so they are present only
        // together.
        if (CommonMonitorModuleFeatureGate.isEnabled()) {
            set.add(ServiceProviderQ.get());
            set.add((EditSession) LiveQuicDynamicFeatureModule.moduleInfo.getValue());
        }

        set.add(ServiceProviderR.get());
        set.add(ServiceProviderS.get());

        set.add(ServiceProviderU.get());
        set.add(ModuleProviderLo.moduleInfo.getValue());
        set.add(ServiceProviderT.get());
        set.add(ServiceProviderM.get());

        set.add((EditSession) PreloadOneFeatureModule.moduleInfo.getValue());
        set.add((EditSession) PreloadSixFeatureModule.moduleInfo.getValue());

        // Runs after every add, so commands are gathered module by module in insertion order;
        // modules left out by a gate contribute no commands.
        for (EditSession module : modules) {
            CommandDispatcher.commands.addAll(module.getCommands());
        }
    }
}
