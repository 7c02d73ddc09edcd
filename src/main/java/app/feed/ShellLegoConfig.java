package app.feed;

import android.app.Application;
import android.content.Context;
import android.util.SparseBooleanArray;

import java.util.HashMap;

/**
 * The Lego setup of the shell application: the application, the process numbers by process name
 * (the main process 1, push 2) and the feature switches by number. The current process's number
 * becomes ProcessGate.currentProcess; a process not in the table gets 0.
 */
public final class ShellLegoConfig implements LegoConfig, ProcessInfo {
    public final Application application;
    public final ObjectRef4<HashMap<String, Integer>> processes;
    public final SparseBooleanArray features;

    public ShellLegoConfig(Application application, ObjectRef4<HashMap<String, Integer>> processes, SparseBooleanArray features) {
        this.application = application;
        this.processes = processes;
        this.features = features;
    }

    @Override
    public Context getContext() {
        return application;
    }

    @Override
    public ProcessInfo getProcessInfo() {
        return this;
    }

    @Override
    public int getStart() {
        String name = FeatureGate.getProcessName(application);
        Integer process = name != null ? processes.element.get(name) : null;
        return process != null ? process : 0;
    }

    /** Tasks stay bound to their processes: the gate that lets every process take them stays shut. */
    @Override
    public int getEnd() {
        return ProcessMode.NORMAL$61ae03b7;
    }
}
