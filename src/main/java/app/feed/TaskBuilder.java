/*
 * Collects start-up tasks that pass the process gate and hands them to the stage stores that
 * Lego.init created. In flat mode, which the constructor leaves set, dispatch adds each task to
 * its stage's store in insertion order. In grouped mode, tasks are bucketed by stage ordinal, and
 * dispatch removes each from its store before adding whole buckets back. Both paths look stores up
 * in Lego.stageMapById, so init must have run.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TaskBuilder {
    public List<LegoTaskInfo> tasks;
    public boolean grouped;
    public List<LegoTaskInfo>[] typedTasks; // per-stage buckets

    /**
     * Makes an empty bucket for every stage so a grouped addTask can index by ordinal without null
     * checks; grouped ends false, so tasks go to the flat list.
     */
    public TaskBuilder() {
        grouped = true;
        int stageCount = TaskDependencies.values().length;
        typedTasks = new List[stageCount];
        tasks = new ArrayList<>();
        List<LegoTaskInfo>[] buckets = typedTasks;
        for (TaskDependencies stage : TaskDependencies.values()) {
            buckets[stage.ordinal()] = new ArrayList<>();
        }
        grouped = false;
    }

    /**
     * Rejected tasks are dropped silently and this is still returned. Example: current process 2
     * passes with mask 3 (2 & 3 = 2) but not with mask 1. Before init currentProcess is null, so
     * only an open gate admits tasks.
     */
    public final TaskBuilder addTask(LegoTaskInfo taskInfo) {
        // Accept only when the process gate is open or the task targets the current process
        if (!ProcessGate.enabled && !ProcessGate.matchesProcess(taskInfo)) {
            return this;
        }
        if (grouped) {
            List<LegoTaskInfo>[] byStage = typedTasks;
            byStage[taskInfo.getStage().ordinal()].add(taskInfo);
        } else {
            tasks.add(taskInfo);
        }
        return this;
    }

    /**
     * Each element goes through addTask, so the gate filters them one by one.
     */
    public final TaskBuilder addTasks(List<? extends LegoTaskInfo> legoTasks) {
        if (!legoTasks.isEmpty()) {
            Iterator<? extends LegoTaskInfo> it = legoTasks.iterator();
            while (it.hasNext()) {
                addTask(it.next());
            }
        }
        return this;
    }

    public final void dispatch() {
        if (!grouped) {
            if (tasks.isEmpty()) {
                return;
            }
            Iterator<LegoTaskInfo> it = tasks.iterator();
            while (it.hasNext()) {
                LegoTaskInfo t = it.next();
                int stageIdx = t.getStage().ordinal();
                // The ordinal is the key because stageMapById is keyed that way; before Lego.init
                // the lookup returns null and add throws NullPointerException.
                ZeroRatingDataStore store = Lego.stageMapById.get(stageIdx);
                store.add(t);
            }
            return;
        }
        List<LegoTaskInfo>[] stageBuckets = typedTasks;
        // True after an earlier grouped dispatch, which ends by replacing the buckets with an
        // empty array, so a repeat call returns here.
        if (stageBuckets.length == 0) {
            return;
        }
        List<LegoTaskInfo>[] removeBuckets = stageBuckets;
        int i = 0;
        int j = removeBuckets.length;
        int stageIdx = 0;
        // The bucket and stage indexes advance together, so bucket i is handled by the store for
        // ordinal i; removals for every stage finish before any additions start.
        while (i < j) {
            Iterator<LegoTaskInfo> it = removeBuckets[i].iterator();
            while (it.hasNext()) {
                LegoTaskInfo t = it.next();
                ZeroRatingDataStore store = Lego.stageMapById.get(stageIdx);
                store.remove(t);
            }
            i++;
            stageIdx++;
        }
        List<LegoTaskInfo>[] addBuckets = typedTasks;
        int k = 0;
        int addCount = addBuckets.length;
        int addStageIdx = 0;
        while (k < addCount) {
            List<LegoTaskInfo> bucket = addBuckets[k];
            // Empty buckets are skipped, so a store with nothing new gets no addAll call.
            if (bucket.size() > 0) {
                ZeroRatingDataStore store = Lego.stageMapById.get(addStageIdx);
                store.addAll(bucket);
            }
            k++;
            addStageIdx++;
        }
        List<LegoTaskInfo>[] lookupBuckets = typedTasks;
        int n = 0;
        int lookupCount = lookupBuckets.length;
        int lookupStageIdx = 0;
        while (n < lookupCount) {
            List<LegoTaskInfo> bucket = lookupBuckets[n];
            if (bucket.size() > 0) {
                Lego.stageMapById.get(lookupStageIdx);
            }
            n++;
            lookupStageIdx++;
        }
        typedTasks = new List[0];
    }

    /**
     * Both helpers go through the same gate check as addTask.
     */
    public TaskBuilder addChain(ChainedTask task) {
        this.addTask(task);
        return this;
    }

    public TaskBuilder addLegoTask(LegoTask legoTask) {
        this.addTask(legoTask);
        return this;
    }
}
